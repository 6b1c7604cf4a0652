/*
 * Creates and shows a resource toast, returning it so callers can cancel it.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT): Toast
{
    return Toast.makeText(this, resId, duration)
        .apply { show() }
}
