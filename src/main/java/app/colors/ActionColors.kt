/*
 * Maps each action type to fixed colours parsed once when the file loads; no colour here depends
 * on the theme or the Context.
 */
package app.colors

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import app.action.ActionType

/*
 * Colours of the action details screen by action type: normal actions blue, child alarms magenta
 * (orange for a child abduction), DBO actions orange. Text on those is white; buttons are white with
 * icons and text in the type's colour.
 */

private val BLUE = Color.parseColor("#0B4F8A")
private val MAGENTA = Color.parseColor("#B0166E")
private val ORANGE = Color.parseColor("#E8A317")

/**
 * The when is exhaustive over ActionType, so a new type will not compile until it gets a colour
 * here. The abduction flag changes only the CHILD_ALARM colour.
 */
fun ActionType.primaryColor(context: Context, isChildAbduction: Boolean = false): Int = when (this) {
    ActionType.NORMAL -> BLUE
    ActionType.CHILD_ALARM -> if (isChildAbduction) ORANGE else MAGENTA
    ActionType.DBO -> ORANGE
}

/**
 * Builds a single-colour state list that is the same in every view state. An ended action is grey
 * whatever its type.
 */
fun ActionType.backgroundTint(context: Context, active: Boolean, isChildAbduction: Boolean = false): ColorStateList =
    ColorStateList.valueOf(if (active) primaryColor(context, isChildAbduction) else Color.GRAY)

fun ActionType.textColor(context: Context): Int = Color.WHITE

/**
 * Icons and button text use the type colour without the abduction flag, so a CHILD_ALARM gets
 * magenta here even for a child abduction.
 */
fun ActionType.iconColor(context: Context): Int = primaryColor(context)

fun ActionType.buttonTextColors(context: Context): Int = primaryColor(context)

fun ActionType.buttonBackgroundColors(context: Context): ColorStateList = ColorStateList.valueOf(Color.WHITE)
