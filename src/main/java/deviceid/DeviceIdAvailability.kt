package deviceid

import devicedata.DeviceIdRepository

/**
 * Checks through the repository whether a device id is stored.
 */
class DeviceIdAvailability(
    private val deviceIdRepository: DeviceIdRepository
) {
    /**
     * Asks the repository on every call; this class keeps no state.
     */
    fun isDeviceIdAvailable(): Boolean = deviceIdRepository.hasDeviceId()
}
