/*
 * ListAdapter that shows each FeatureVersion in the platform's two-line list item and hands a
 * tapped item to the callback.
 */
package featuredebug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Rows of the feature notifier's debug list: a version with its state, and its features. */
class VersionAdapter(private val onSelected: (FeatureVersion) -> Unit) :
    ListAdapter<FeatureVersion, VersionAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val features: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val version = getItem(position)
        // Example: a seen "2.1" shows as "2.1 (gezien)", an unseen one as "2.1 (nieuw)".
        holder.title.text = "${version.version} (${if (version.seen) "gezien" else "nieuw"})"
        // Each feature gets its own bulleted line.
        holder.features.text = version.features.joinToString("\n") { "• $it" }
        // The listener captures the item bound now, so a tap reports the state shown at bind time.
        holder.itemView.setOnClickListener { onSelected(version) }
    }

    private object Diff : DiffUtil.ItemCallback<FeatureVersion>() {
        /**
         * The version string identifies a row; any field change, such as seen, makes its contents
         * differ and rebinds it.
         */
        override fun areItemsTheSame(old: FeatureVersion, new: FeatureVersion) = old.version == new.version
        override fun areContentsTheSame(old: FeatureVersion, new: FeatureVersion) = old == new
    }
}
