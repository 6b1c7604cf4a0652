/*
 * Reads Bundle longs, yielding null instead of zero for absent keys.
 */
package app.androidext

import android.os.Bundle

fun Bundle.getLongOrNull(key: String): Long? {
    return getIfPresent(key, Bundle::getLong)
}

private inline fun <T> Bundle.getIfPresent(
    key: String,
    getter: Bundle.(String) -> T
): T? = if (containsKey(key)) getter(key) else null
