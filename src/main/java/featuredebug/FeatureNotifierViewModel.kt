/*
 * Passes the notifier's stream through; selection writes the inverse of the flag the row was built
 * with, toggling that version's seen state.
 */
package featuredebug

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/** The feature notifier's debug list: every version notice; selecting one flips whether it was seen. */
class FeatureNotifierViewModel(private val notifier: FeatureNotifier) : ViewModel() {
    val versions: Flow<List<FeatureVersion>> = notifier.versions

    fun onVersionSelected(version: FeatureVersion) = notifier.setSeen(version.version, !version.seen)
}
