/*
 * Context helpers that launch view intents for store pages and URLs, logging
 * ActivityNotFoundException and passing it to an optional callback instead of throwing.
 */
package app.androidext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.logging.AppLogger

/**
 * Goes through ContextCompat so the lookup also works on older platform versions.
 */
fun Context.getColorStateList(@ColorRes colorRes: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, colorRes)
}

fun Context.openPlayStorePage(
    packageName: String = this.packageName,
    onError: ((e: ActivityNotFoundException) -> Unit)? = null
) {
    // The market scheme needs a store app installed; without one, startActivitySafely catches the
    // failure.
    val uri = Uri.parse("market://details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivitySafely(intent, onError)
}

fun Context.openUrl(
    url: String,
    onError: ((e: ActivityNotFoundException) -> Unit)? = null
) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        AppLogger.error(e, "Failed to open url: $url")
        onError?.invoke(e)
    }
}

fun Context.startActivitySafely(
    intent: Intent,
    onError: ((e: ActivityNotFoundException) -> Unit)? = null
) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        AppLogger.error(e, "Failed to start activity")
        onError?.invoke(e)
    }
}
