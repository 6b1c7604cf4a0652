/*
 * Converts dp using the system display metrics rather than a Context's, so 8 dp at density 3.0
 * gives 24.0 px.
 */
package app.android

import android.content.res.Resources
import android.util.TypedValue

object DisplayUtils {
    /** Density-independent pixels to pixels on this device's display. */
    fun dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
}
