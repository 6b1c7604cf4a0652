package app.device

import app.device.status.DeviceStatus
import io.reactivex.rxjava3.core.Observable

public class DeviceReadyChecker(observeDeviceStatus: DeviceStatusObserver) {
    private val deviceStatusSource: DeviceStatusObserver
    /**
     * Emits the result of isBlocked for each status, so true means some condition failed.
     */
    public fun observeEligibility(): Observable<Boolean> {
        return deviceStatusSource.observeStatus().map { isBlocked(it) }
    }

    // True as soon as any required device condition is not met
    private fun isBlocked(status: DeviceStatus): Boolean {
        val blocked: Boolean
        // Notifications are compared with false rather than negated, so a null result does not
        // block.
        if (!status.isEnabled() || status.isNotificationsEnabled() == false || status.isRooted() || status.isEmulator() || status.isBlacklisted() || !status.isTrusted() || !status.isSecureConnection() || !status.isPlayServices() || !status.isRegistered() || !status.isUpToDate()) {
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
