/*
 * Gives an action row its text colour, border and card tint from the action type and whether the
 * action is running, delegating the colours to the app.colors extensions.
 */
package app.action.style

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.action.ActionType
import app.colors.backgroundTint
import app.colors.textColor
import nl.mivemex.R

/**
 * Colours of an action row, the same as the action's details screen (app.colors): the card in the
 * type's colour while the action runs and grey once ended, white text; a running action also gets
 * an orange border.
 */
object ActionStyle {

    fun textColor(actionType: ActionType, context: Context, active: Boolean): Int =
        actionType.textColor(context)

    fun strokeWidth(actionType: ActionType, context: Context, active: Boolean): Int =
        if (active) {
            // Converts 2 dp to pixels for this display and truncates the result; at density 2.625
            // that is 5.25, so 5 px. Ended actions get width 0, so the border exists only while
            // the action runs.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics).toInt()
        } else 0

    /**
     * Returns the same colour whatever the state; it only shows when the width above is non-zero.
     */
    fun strokeColor(actionType: ActionType, context: Context, active: Boolean): Int =
        ContextCompat.getColor(context, R.color.mivemex_orange)

    /**
     * The tint comes from the type's colour while running and grey otherwise, following
     * backgroundTint in app.colors.
     */
    fun backgroundTint(actionType: ActionType, context: Context, active: Boolean, countryWide: Boolean): ColorStateList =
        actionType.backgroundTint(context, active)
}
