package deviceid

import Y6.s_2
import devicedata.DeviceIdRepository

/**
 * Liefert die Device-ID ueber das Repository.
 */
class DeviceIdFlowProvider(
    private val deviceIdRepository: DeviceIdRepository
) {
    /**
     * Returns the repository's stream as is, with no mapping or caching here.
     */
    fun observeDeviceId(): s_2<String> = deviceIdRepository.observeDeviceId()
}
