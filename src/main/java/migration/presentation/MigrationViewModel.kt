/*
 * Runs the user data migration behind a screen and reports the outcome as MigrationState, with
 * navigation chosen separately as NavigationEvent, both through LiveData. The first read of
 * navigationEvents starts checkUserStatus, and start() starts another run. A run posts
 * ConnectivityError when the device is not online; otherwise it waits one second, migrates, and
 * posts MigrationCompleted. Thrown failures are mapped to a state by handleError.
 * checkOnboardingAndNavigate picks main or onboarding from the onboarding gate.
 */
package migration.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.androidext.launchCatching
import app.device.DeviceStatusObserver
import app.rx.awaitFirstOrNull
import kotlinx.coroutines.delay
import migration.domain.MigrateUserDataToUrbanAirship
import nl.mivemex.domain.generic.error.ConnectivityError
import onboarding.OnboardingGate
import app.logging.AppLogger

/**
 * Migrates the user's data, treating the user either as an existing user or as a new user.
 */
class MigrationViewModel(
    private val migrateUserDataToUrbanAirship: MigrateUserDataToUrbanAirship,
    private val observeDeviceStatus: DeviceStatusObserver,
    private val isOnboardingCompleted: OnboardingGate,
) : ViewModel() {
    private val navigationEventsMutable = MutableLiveData<NavigationEvent>()
    /**
     * The lazy initializer starts the status check as a side effect, so this path runs it once per
     * ViewModel.
     */
    val navigationEvents: LiveData<NavigationEvent> by lazy {
        checkUserStatus()
        navigationEventsMutable
    }

    private val mutableStatus = MutableLiveData<MigrationState>()
    private val status: LiveData<MigrationState> = mutableStatus
    fun status(): LiveData<MigrationState> = status

    /**
     * Runs on Dispatchers.IO, so states are posted to the main thread. Failures go to handleError,
     * which posts a state instead of rethrowing.
     */
    private fun checkUserStatus() = viewModelScope.launchCatching(::handleError) {
        val deviceStatus = observeDeviceStatus.observeStatus().awaitFirstOrNull()
        // A null status, from a stream that ends without emitting, counts as offline.
        if (deviceStatus?.isOnline() != true) {
            mutableStatus.postValue(MigrationState.ConnectivityError)
            return@launchCatching
        }

        delay(1000)
        migrateUserDataToUrbanAirship.migrate()
        mutableStatus.postValue(MigrationState.MigrationCompleted)
    }


    private fun handleError(throwable: Throwable) {
        AppLogger.error(throwable)
        // Any error other than ConnectivityError still ends as MigrationCompleted, so the screen
        // moves on.
        mutableStatus.postValue(when (throwable) {
            is ConnectivityError -> MigrationState.ConnectivityError
            else -> MigrationState.MigrationCompleted
        })
    }

    /**
     * This assigns value directly, so unlike the postValue calls above it must run on the main
     * thread.
     */
    fun checkOnboardingAndNavigate() {
        if (isOnboardingCompleted.isOnboardingComplete()) {
            navigationEventsMutable.value = NavigationEvent.OpenMain
        } else {
            navigationEventsMutable.value = NavigationEvent.OpenOnboarding
        }
    }

    fun start() {
        checkUserStatus()
    }
}
