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

    /**
     * Lazy, but forced during construction because statusSubject's first snapshot reads it.
     */
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Seeded from preferences; every unset key reads as false.
     */
    private val statusSubject = BehaviorSubject.createDefault(
        TutorialStatus(
            addRegionCompleted = preferences.getBoolean(REGION_ADDED, false),
            firstActiveActionCompleted = preferences.getBoolean(ACTIVE_ACTION, false),
            addOrEditSearchCompleted = preferences.getBoolean(USER_REGISTERED, false),
            addOrEditRadiusCompleted = preferences.getBoolean(RADIUS, false),
            manageRegionsCompleted = preferences.getBoolean(MANAGE, false),
        ),
    )

    companion object {
        private const val REGION_ADDED = "spotlight_region_added"
        private const val ACTIVE_ACTION = "spotlight_active_action"

        private const val USER_REGISTERED = "spotlight_search"

        private const val MANAGE = "spotlight_manage"

        private const val RADIUS = "spotlight_radius"
    }

    init {
        // Keeps statusSubject in step with any write to these preferences, from here or elsewhere.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun markShown() {
        // Sets USER_REGISTERED, the flag observeCompleted reports; apply() writes asynchronously
        // and observers see it through onSharedPreferenceChanged.
        preferences.edit().putBoolean(USER_REGISTERED, true).apply()
    }

    override fun reset() {
        // Sets ACTIVE_ACTION to true, the flag observeShown reports.
        preferences.edit().putBoolean(ACTIVE_ACTION, true).apply()
    }

    override fun observeShown(): Observable<Boolean> {
        return statusSubject.map { it.firstActiveActionCompleted }
    }

    override fun markCompleted() {
        // Sets REGION_ADDED, the flag observeBackgroundLocationShown reports.
        preferences.edit().putBoolean(REGION_ADDED, true).apply()
    }

    override fun observeCompleted(): Observable<Boolean> {
        return statusSubject.map { it.addOrEditSearchCompleted }
    }

    override fun observeBackgroundLocationShown(): Observable<Boolean> {
        return statusSubject.map { it.addRegionCompleted }
    }

    override fun observeMigrationCompleted(): Observable<Boolean> {
        return statusSubject.map { it.manageRegionsCompleted }
    }

    override fun observeUserRegistered(): Observable<Boolean> {
        return statusSubject.map { it.addOrEditRadiusCompleted }
    }

    override fun markSkipped() {
        // Sets MANAGE, the flag observeMigrationCompleted reports.
        preferences.edit().putBoolean(MANAGE, true).apply()
    }

    override fun resetSkipped() {
        // Sets RADIUS to true, the flag observeUserRegistered reports.
        preferences.edit().putBoolean(RADIUS, true).apply()
    }

    /**
     * The changed key is not read; all five flags are reread, so each change emits a full
     * snapshot.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        statusSubject.onNext(
            TutorialStatus(
                addRegionCompleted = prefs.getBoolean(REGION_ADDED, false),
                firstActiveActionCompleted = prefs.getBoolean(ACTIVE_ACTION, false),
                addOrEditSearchCompleted = prefs.getBoolean(USER_REGISTERED, false),
                addOrEditRadiusCompleted = prefs.getBoolean(RADIUS, false),
                manageRegionsCompleted = prefs.getBoolean(MANAGE, false),
            ),
        )
    }
}
