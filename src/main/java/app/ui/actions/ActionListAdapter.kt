/*
 * Shows action cards in a RecyclerView, with an optional header row at position 0. Assigning
 * actions or hasHeader redraws the whole list when the value changes. getItemViewType picks a
 * header, DBO or normal row, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder maps the position back to an index in actions through dataIndex. Row styling
 * comes from ActionStyle and is keyed by action type, active state and, for backgrounds,
 * countryWide. Taps are reported through three nullable listener properties, which the holders
 * read at click time.
 */
package app.ui.actions

import action.ui.ActionUIModel
import app.action.ActionType
import app.action.style.ActionStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.mivemex.R
import nl.mivemex.databinding.ListItemActionBinding
import nl.mivemex.databinding.ListItemDboActionBinding
import nl.mivemex.databinding.ListItemDeviceActionRequiredBinding

class ActionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any id
         * other than header or DBO falls back to a normal row.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_DBO = 2
    }

    /**
     * Header taps go to primaryClickListener for the content area and to secondaryClickListener
     * for the dismiss button; while a listener is null, that tap does nothing.
     */
    var primaryClickListener: (() -> Unit)? = null
    var secondaryClickListener: (() -> Unit)? = null
    /**
     * Receives the tapped action from both normal and DBO rows, including taps on the DBO action
     * button.
     */
    var actionClickListener: ((ActionUIModel) -> Unit)? = null

    /**
     * Setting an equal list does nothing; any other list rebinds every row through
     * notifyDataSetChanged, so no item animations run.
     */
    var actions: List<ActionUIModel> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Toggling the header shifts every data position by one, so it also triggers a full rebind.
     */
    var hasHeader: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * The header adds one row: 3 actions with a header give 4 rows, and without it 3.
     */
    override fun getItemCount(): Int =
        if (hasHeader) {
            actions.size + 1
        } else {
            actions.size
        }

    override fun getItemViewType(position: Int): Int {
        // The empty check keeps a header-only list from reading actions[0]; at position 0 with a
        // header, the looked-up action is ignored because the header case is tested first.
        val action = if (actions.isNotEmpty()) actions[dataIndex(position)] else null
        return when {
            hasHeader && position == 0 -> VIEW_TYPE_HEADER
            // DBO actions get their own layout; every other type, including CHILD_ALARM, uses the
            // normal row.
            action?.actionType == ActionType.DBO -> VIEW_TYPE_DBO
            else -> VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class, fixed by the view type, decides whether the position is turned into an
        // action at all.
        when (holder) {
            is DeviceActionViewHolder -> holder.bind()
            is ActionViewHolder -> holder.bind(actions[dataIndex(position)])
            is DboActionViewHolder -> holder.bind(actions[dataIndex(position)])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> DeviceActionViewHolder(
                ListItemDeviceActionRequiredBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            VIEW_TYPE_DBO -> DboActionViewHolder(
                ListItemDboActionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> ActionViewHolder(
                ListItemActionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    // Maps an adapter position to an index in actions, skipping the header row.
    private fun dataIndex(position: Int) = if (hasHeader && position > 0) {
        // With a header, position 3 maps to actions[2]; position 0 stays 0 but is used only for
        // the header.
        position - 1
    } else {
        position
    }

    inner class DeviceActionViewHolder(private val binding: ListItemDeviceActionRequiredBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener properties are read when the tap happens, so replacing them later takes
         * effect without rebinding.
         */
        fun bind() {
            binding.contentLayout.setOnClickListener { primaryClickListener?.invoke() }
            binding.dismissButton.setOnClickListener { secondaryClickListener?.invoke() }
        }
    }

    inner class ActionViewHolder(private val binding: ListItemActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(action: ActionUIModel) {
            // Null values become empty text, so a recycled row never keeps the previous action's
            // date, time or body.
            binding.itemActionDate.text = action.date?.value.orEmpty()
            binding.itemActionTime.text = action.time?.value.orEmpty()
            binding.itemActionBody.text = action.body.orEmpty()
            binding.itemActionMessageCount.text = action.messageCount
            applyStroke(action)
            applyBackgroundTint(action)
            // CHILD_ALARM rows show a fixed string instead of the action's location, picked by
            // countryWide; every other type shows action.location.
            when (action.actionType) {
                ActionType.NORMAL -> setLocation(action)
                ActionType.CHILD_ALARM -> {
                    if (action.countryWide) {
                        setAlarmLocation()
                    } else {
                        setDefaultLocation()
                    }
                }
                else -> setLocation(action)
            }
            // The icon is tinted with the same colour the text views get below.
            binding.iconView.setColorFilter(
                ActionStyle.textColor(
                    actionType = action.actionType,
                    context = itemView.context,
                    active = action.isActive
                )
            )
            setTextColors(
                action,
                binding.itemActionLocation,
                binding.itemActionDate,
                binding.itemActionTime,
                binding.itemActionBody,
                binding.itemActionMessageCount
            )
            // A new listener is set on each bind, so the click reports the action bound now, not
            // one from an earlier use of this recycled view.
            binding.cardView.setOnClickListener {
                onItemClick(action, it)
            }
        }

        private fun onItemClick(action: ActionUIModel, view: View) {
            actionClickListener?.invoke(action)
        }

        private fun setAlarmLocation() {
            binding.itemActionLocation.text = itemView.context.getString(R.string.nationwide_alarm_located_in)
        }

        private fun setDefaultLocation() {
            binding.itemActionLocation.text = itemView.context.getString(R.string.landwide_alarm_located_in)
        }

        private fun setLocation(action: ActionUIModel) {
            binding.itemActionLocation.text = action.location
        }

        /**
         * Stroke width and colour both depend on the action type and on whether the action is
         * active.
         */
        private fun applyStroke(action: ActionUIModel): Unit =
            with(binding.cardView) {
                strokeWidth =
                    ActionStyle.strokeWidth(action.actionType, context, action.isActive)
                strokeColor =
                    ActionStyle.strokeColor(action.actionType, context, action.isActive)
            }

        /**
         * Unlike the stroke, the background tint also varies with countryWide.
         */
        private fun applyBackgroundTint(action: ActionUIModel): Unit =
            binding.cardView.setBackgroundTintList(
                ActionStyle.backgroundTint(
                    action.actionType,
                    itemView.context,
                    action.isActive,
                    action.countryWide
                )
            )

        /**
         * Each view asks ActionStyle for its colour again, and all of them get the same value for
         * one action.
         */
        private fun setTextColors(action: ActionUIModel, vararg views: TextView) {
            views.forEach {
                it.setTextColor(
                    ActionStyle.textColor(
                        actionType = action.actionType,
                        context = itemView.context,
                        active = action.isActive
                    )
                )
            }
        }
    }

    /**
     * Compact row for DBO actions: only the title is shown, with the same stroke and background
     * styling as a normal card.
     */
    inner class DboActionViewHolder(private val binding: ListItemDboActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(action: ActionUIModel) {
            binding.titleView.text = action.title.orEmpty()
            with(binding.cardView) {
                strokeWidth =
                    ActionStyle.strokeWidth(action.actionType, context, action.isActive)
                strokeColor =
                    ActionStyle.strokeColor(action.actionType, context, action.isActive)
                binding.cardView.setBackgroundTintList(
                    ActionStyle.backgroundTint(
                        action.actionType,
                        itemView.context,
                        action.isActive,
                        action.countryWide
                    )
                )
            }
            // The card and the action button report the same action to actionClickListener, so a
            // caller cannot tell which of the two was tapped.
            binding.cardView.setOnClickListener { onCardClick(action, it) }
            binding.actionButton.setOnClickListener { onButtonClick(action, it) }
        }

        private fun onCardClick(action: ActionUIModel, view: View) {
            actionClickListener?.invoke(action)
        }

        private fun onButtonClick(action: ActionUIModel, view: View) {
            actionClickListener?.invoke(action)
        }
    }
}
