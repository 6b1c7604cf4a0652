package deviceid

import io.reactivex.rxjava3.core.Single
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
    fun observeDeviceId(): Single<String> = deviceIdRepository.observeDeviceId()
}
