package migration.presentation

import android.net.ConnectivityManager
import app.data.provider.AndroidDeviceStatusDataSource
import app.device.DeviceStatusObserver
import app.location.db.RoomRegionRepository
import app.migration.MigrationStatusStore
import app.migration.OnboardingPreferences
import app.settings.SettingsStore
import migration.domain.IsMigrationRequired
import migration.domain.MigrateUserDataToUrbanAirship
import migration.domain.SetMigrationStatus
import nl.mivemex.data.AppDatabase
import onboarding2.OnboardingGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MigrationViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A new user has no regions, so the migration never reaches the notification store. */
    private val unusedStore = java.lang.reflect.Proxy.newProxyInstance(
        SettingsStore::class.java.classLoader, arrayOf(SettingsStore::class.java)
    ) { _, method, _ -> throw AssertionError("${method.name} called for a new user") } as SettingsStore

    private fun viewModel(): MigrationViewModel {
        val db = AppDatabase.getInstance(app)
        val status = MigrationStatusStore(app)
        val migrate = MigrateUserDataToUrbanAirship(
            RoomRegionRepository(app, db.getRegionDao(), db.getUserLocationDao()), SetMigrationStatus(status), unusedStore)
        return MigrationViewModel(migrate, DeviceStatusObserver(AndroidDeviceStatusDataSource(app)), OnboardingGate(OnboardingPreferences(app)))
    }

    /** The view model works on Dispatchers.IO and posts its states to the main thread. */
    private fun MigrationViewModel.awaitStatus(expected: MigrationState): MigrationState? {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (status().value == expected) return expected
            Thread.sleep(50)
        }
        return status().value
    }

    @Test
    @Suppress("DEPRECATION")
    fun `offline shows the connectivity error, a retry online completes the migration and leads to onboarding`() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val connected = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val viewModel = viewModel()
        viewModel.navigationEvents.observeForever { }
        assertEquals(MigrationState.ConnectivityError, viewModel.awaitStatus(MigrationState.ConnectivityError))

        shadowOf(connectivity).setActiveNetworkInfo(connected)
        viewModel.start()
        assertEquals(MigrationState.MigrationCompleted, viewModel.awaitStatus(MigrationState.MigrationCompleted))
        assertTrue(IsMigrationRequired(MigrationStatusStore(app)).needsMigration())

        viewModel.checkOnboardingAndNavigate()
        assertEquals(NavigationEvent.OpenOnboarding, viewModel.navigationEvents.value)
    }
}
