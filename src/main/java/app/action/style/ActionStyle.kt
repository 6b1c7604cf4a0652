package app.action.style

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.action.ActionType
import nl.mivemex.R

/**
 * Colours of an action row by its type and whether it is still running: running actions get an
 * orange border, child alarms a magenta card, DBO actions a blue one, ended actions a grey one.
 */
object ActionStyle {

    fun textColor(actionType: ActionType, context: Context, active: Boolean): Int =
        ContextCompat.getColor(
            context,
            if (active && actionType != ActionType.NORMAL) R.color.text_on_dark else R.color.text_primary
        )

    fun strokeWidth(actionType: ActionType, context: Context, active: Boolean): Int =
        if (active) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics).toInt()
        } else 0

    fun strokeColor(actionType: ActionType, context: Context, active: Boolean): Int =
        ContextCompat.getColor(context, if (active) R.color.mivemex_orange else R.color.divider)

    fun backgroundTint(actionType: ActionType, context: Context, active: Boolean, countryWide: Boolean): ColorStateList =
        ColorStateList.valueOf(
            when {
                !active -> ContextCompat.getColor(context, R.color.map_end_fill)
                actionType == ActionType.CHILD_ALARM && countryWide -> ContextCompat.getColor(context, R.color.magenta)
                actionType == ActionType.CHILD_ALARM -> ContextCompat.getColor(context, R.color.afloop)
                actionType == ActionType.DBO -> ContextCompat.getColor(context, R.color.blue)
                else -> ContextCompat.getColor(context, R.color.burgerMenuBar)
            }
        )
}
