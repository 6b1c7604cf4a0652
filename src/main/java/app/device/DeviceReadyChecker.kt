/*
 * Maps each device status emission to true when the device is blocked, that is, when any required
 * notification, power, network, Play Services or location condition fails, and to false otherwise.
 */
package app.device

import io.reactivex.rxjava3.core.Observable

public class DeviceReadyChecker(observeDeviceStatus: DeviceStatusObserver) {
    private val deviceStatusSource: DeviceStatusObserver
    public fun observeEligibility(): Observable<Boolean> {
        return deviceStatusSource.observeStatus().map { isBlocked(it) }
    }

    // True as soon as any required device condition is not met
    private fun isBlocked(status: DeviceStatus): Boolean {
        val blocked: Boolean
        // The channel check compares with == false, so if that value can be null, a null does not
        // count as blocked.
        if (!status.isNotificationsEnabled() || status.isChannelEnabled() == false || status.isPowerSaveMode() || status.isBackgroundRestricted() || status.isDoNotDisturb() || !status.isOnline() || !status.isIgnoringBatteryOptimizations() || !status.hasPlayServices() || !status.isLocationAuthorized() || !status.isBackgroundLocationAuthorized()) {
            blocked = true
        } else {
            blocked = false
        }

        return blocked
    }


    init {
        this.deviceStatusSource = observeDeviceStatus
    }
}
