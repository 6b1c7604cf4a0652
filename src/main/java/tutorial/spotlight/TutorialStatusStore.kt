/*
 * Persists five spotlight tutorial completion flags in the default SharedPreferences and publishes
 * them as TutorialStatus snapshots through a BehaviorSubject. Setters only write true with
 * apply(). The store listens to its own preferences, and every change callback rereads all five
 * flags and pushes a fresh snapshot, from which each observe method maps out one flag. The subject
 * must exist before the listener is registered in init, which declaration order ensures.
 */
package tutorial.spotlight

import android.content.Context
import android.content.SharedPreferences
import app.tutorial.TutorialRepository
import androidx.preference.PreferenceManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class TutorialStatusStore(
    private val context: Context,
) : TutorialRepository, SharedPreferences.OnSharedPreferenceChangeListener {

    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Built during construction from the stored flags, which forces the lazy preferences; a
     * missing key reads as false, so a fresh install starts with all five false.
     */
    private val statusSubject = BehaviorSubject.createDefault(
        TutorialStatus(
            addRegionCompleted = preferences.getBoolean(REGION_ADDED, false),
            firstActiveActionCompleted = preferences.getBoolean(ACTIVE_ACTION, false),
            addOrEditSearchCompleted = preferences.getBoolean(SEARCH, false),
            addOrEditRadiusCompleted = preferences.getBoolean(RADIUS, false),
            manageRegionsCompleted = preferences.getBoolean(MANAGE, false),
        ),
    )

    /**
     * These keys are persisted; renaming one makes its flag read false again for existing users.
     */
    companion object {
        private const val REGION_ADDED = "spotlight_region_added"
        private const val ACTIVE_ACTION = "spotlight_active_action"

        private const val SEARCH = "spotlight_search"

        private const val MANAGE = "spotlight_manage"

        private const val RADIUS = "spotlight_radius"
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun setAddOrEditSearchTutorialCompleted() {
        // Sets SEARCH, the flag observeAddOrEditSearchTutorialIsCompleted reports; apply() writes asynchronously
        // and observers see it through onSharedPreferenceChanged.
        preferences.edit().putBoolean(SEARCH, true).apply()
    }

    override fun setFirstActiveActionTutorialCompleted() {
        // Sets ACTIVE_ACTION to true, the flag observeFirstActiveActionTutorialIsCompleted reports.
        preferences.edit().putBoolean(ACTIVE_ACTION, true).apply()
    }

    /**
     * BehaviorSubject replays the latest snapshot, so a new subscriber gets the current flag at
     * once; map does not drop repeats, so the same value can arrive again after an unrelated
     * preference change.
     */
    override fun observeFirstActiveActionTutorialIsCompleted(): Observable<Boolean> {
        return statusSubject.map { it.firstActiveActionCompleted }
    }

    override fun setAddRegionTutorialCompleted() {
        // Sets REGION_ADDED, the flag observeAddRegionTutorialIsCompleted reports.
        preferences.edit().putBoolean(REGION_ADDED, true).apply()
    }

    override fun observeAddOrEditSearchTutorialIsCompleted(): Observable<Boolean> {
        return statusSubject.map { it.addOrEditSearchCompleted }
    }

    override fun observeAddRegionTutorialIsCompleted(): Observable<Boolean> {
        return statusSubject.map { it.addRegionCompleted }
    }

    override fun observeManageRegionsTutorialIsCompleted(): Observable<Boolean> {
        return statusSubject.map { it.manageRegionsCompleted }
    }

    override fun observeAddOrEditRadiusTutorialIsCompleted(): Observable<Boolean> {
        return statusSubject.map { it.addOrEditRadiusCompleted }
    }

    override fun setManageRegionsTutorialCompleted() {
        // Sets MANAGE, the flag observeManageRegionsTutorialIsCompleted reports.
        preferences.edit().putBoolean(MANAGE, true).apply()
    }

    override fun setAddOrEditRadiusTutorialCompleted() {
        // Sets RADIUS to true, the flag observeAddOrEditRadiusTutorialIsCompleted reports.
        preferences.edit().putBoolean(RADIUS, true).apply()
    }

    /**
     * The key is ignored, so a change to any key in the default preferences, including ones
     * outside this class, emits a full snapshot; rereading every flag also covers a null key.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        statusSubject.onNext(
            TutorialStatus(
                addRegionCompleted = prefs.getBoolean(REGION_ADDED, false),
                firstActiveActionCompleted = prefs.getBoolean(ACTIVE_ACTION, false),
                addOrEditSearchCompleted = prefs.getBoolean(SEARCH, false),
                addOrEditRadiusCompleted = prefs.getBoolean(RADIUS, false),
                manageRegionsCompleted = prefs.getBoolean(MANAGE, false),
            ),
        )
    }
}
