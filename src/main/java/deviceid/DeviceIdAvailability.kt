package deviceid

import devicedata.DeviceIdRepository

/**
 * Prueft ueber das Repository, ob eine Device-ID vorhanden ist.
 */
class DeviceIdAvailability(
    private val deviceIdRepository: DeviceIdRepository
) {
    /**
     * Asks the repository on every call; this class keeps no state.
     */
    fun isDeviceIdAvailable(): Boolean = deviceIdRepository.hasDeviceId()
}
