/*
 * Checks whether an activity can handle this intent, using the package manager.
 */
package app.util

import android.content.Context
import android.content.Intent

fun Intent.canResolveIntent(context: Context): Boolean {
    val resolveInfo = context.packageManager.resolveActivity(this, 0)
    return resolveInfo != null
}
