/*
 * Reads a long extra, null when the intent lacks extras or key.
 */
package app.androidext

import android.content.Intent

fun Intent.getLongExtraOrNull(name: String): Long? = extras?.getLongOrNull(name)
