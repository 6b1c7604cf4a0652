/*
 * Picks a fill colour per ActionType for the preview circle; the countryWide flag only changes
 * CHILD_ALARM.
 */
package ui

import android.graphics.Color
import app.action.ActionType

/**
 * Colour of the highlighted circle in the map preview: translucent, by action type; a
 * country-wide child alarm in orange, a regional one in magenta.
 */
fun ActionType.highlightColor(countryWide: Boolean): Int = when (this) {
    ActionType.NORMAL -> Color.argb(0x55, 0x0B, 0x4F, 0x8A)
    ActionType.CHILD_ALARM -> if (countryWide) Color.argb(0x55, 0xE8, 0xA3, 0x17) else Color.argb(0x55, 0xB0, 0x16, 0x6E)
    // DBO reuses the exact colour of a country-wide child alarm.
    ActionType.DBO -> Color.argb(0x55, 0xE8, 0xA3, 0x17)
}
