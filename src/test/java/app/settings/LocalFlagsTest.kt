/*
 * Checks that local flag stores persist under Robolectric: values are written through one instance
 * and read through a new one on the same context, so a passing read means the value was stored.
 * Covers onboarding completion beside the background-location flag, the five tutorial flags and
 * migration status.
 */
package app.settings

import app.migration.MigrationStatusStore
import app.migration.OnboardingPreferences
import app.user.state.UserState
import onboarding.OnboardingCompleter
import onboarding.OnboardingStatus
import onboarding.OnboardingGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tutorial.spotlight.TutorialStatusStore

@RunWith(RobolectricTestRunner::class)
class LocalFlagsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `completing onboarding opens the gate, the other toggle does not`() {
        OnboardingPreferences(context).setBackgroundLocationTutorialCompleted(true)
        assertFalse(OnboardingGate(OnboardingPreferences(context)).isOnboardingComplete())

        OnboardingCompleter(OnboardingPreferences(context)).complete()

        val stored = OnboardingPreferences(context)
        assertTrue(OnboardingGate(stored).isOnboardingComplete())
        assertTrue(OnboardingStatus(stored).isCompleted())
        // Clearing onboarding keeps the background-location flag: the two are stored apart.
        stored.setOnboardingCompleted(false)
        assertEquals(listOf(true, false), listOf(stored.isBackgroundLocationTutorialCompleted(), stored.isOnboardingCompleted()))
    }

    @Test
    fun `each tutorial flag reads back what was written to it`() {
        val store = TutorialStatusStore(context)
        // Subscribed before the writes, so its values start with the stored false; distinct()
        // collapses any repeated emissions.
        val search = store.observeAddOrEditSearchTutorialIsCompleted().test()
        store.setAddOrEditSearchTutorialCompleted()
        store.setManageRegionsTutorialCompleted()
        assertEquals(listOf(false, true), search.values().distinct())

        val reopened = TutorialStatusStore(context)
        val flags = listOf(reopened.observeAddOrEditSearchTutorialIsCompleted(), reopened.observeManageRegionsTutorialIsCompleted(), reopened.observeFirstActiveActionTutorialIsCompleted(),
            reopened.observeAddRegionTutorialIsCompleted(), reopened.observeAddOrEditRadiusTutorialIsCompleted()).map { it.blockingFirst() }
        // Only the two flags written above read true from a new store; the other three stay false.
        assertEquals(listOf(true, true, false, false, false), flags)
    }

    @Test
    fun `migration status is kept`() {
        MigrationStatusStore(context).saveStatus(UserState.Started)
        // Saving Started leaves migration incomplete; only the later Completed status counts.
        assertFalse(MigrationStatusStore(context).isMigrationCompleted())
        MigrationStatusStore(context).saveStatus(UserState.Completed)
        assertTrue(MigrationStatusStore(context).isMigrationCompleted())
    }
}
