/*
 * Notices are read from resources once; seen flags live in shared preferences keyed by version
 * string. setSeen writes a flag and bumps a counter StateFlow, which makes versions re-read every
 * flag and emit a new list.
 */
package featuredebug

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import nl.mivemex.R

/** One app version and the features its notice announces; [seen] once the user has had the notice. */
data class FeatureVersion(val version: String, val features: List<String>, val seen: Boolean)

/**
 * The feature notifier's state: the versions with a feature notice (the string array
 * feature_notifier_versions, each item "version|feature;feature") and which of them were seen.
 */
class FeatureNotifier(context: Context) {
    private val notices = context.resources.getStringArray(R.array.feature_notifier_versions)
    private val preferences = context.getSharedPreferences("feature_notifier", Context.MODE_PRIVATE)
    private val changes = MutableStateFlow(0)

    val versions: Flow<List<FeatureVersion>> = changes.map {
        notices.map { notice ->
            val version = notice.substringBefore('|')
            // Example: "2.1|Maps;Search" gives version 2.1 with features Maps and Search; an item
            // without '|' uses its whole text as the version and as its only feature.
            FeatureVersion(version, notice.substringAfter('|').split(';'), preferences.getBoolean(version, false))
        }
    }

    fun setSeen(version: String, seen: Boolean) {
        preferences.edit().putBoolean(version, seen).apply()
        changes.value++
    }
}
