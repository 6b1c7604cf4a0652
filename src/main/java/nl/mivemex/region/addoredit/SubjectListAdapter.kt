/*
 * Shows add-or-edit subjects in a RecyclerView, one row per model labelled with its location name,
 * and reports row taps through onItemClick. Assigning subjects replaces the data and refreshes
 * every row. Binding reads the current list by position, so the rows and getItemCount stay in step
 * with the list.
 */
package nl.mivemex.region.addoredit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.subject.AddOrEditSubjectUiModel
import nl.mivemex.databinding.ListItemSearchResultBinding

class SubjectListAdapter : RecyclerView.Adapter<SubjectListAdapter.SubjectViewHolder>() {

    /**
     * Replacing the list redraws the whole list.
     */
    var subjects: List<AddOrEditSubjectUiModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder?.bind(subjects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        return SubjectViewHolder(ListItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return subjects.size
    }

    /**
     * The callback is read when a row is tapped, not when the row is bound, so a callback assigned
     * after binding still receives taps; while it is null, taps are ignored.
     */
    var onItemClick: ((AddOrEditSubjectUiModel) -> Unit)? = null

    inner class SubjectViewHolder(private val binding: ListItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(addOrEditSubject: AddOrEditSubjectUiModel) {
            binding.resultText.text = addOrEditSubject.locationName
            itemView.setOnClickListener { onItemClick?.invoke(addOrEditSubject) }
        }
    }
}
