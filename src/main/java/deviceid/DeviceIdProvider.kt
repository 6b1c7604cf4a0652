package deviceid

import io.reactivex.rxjava3.core.Single
import devicedata.DeviceIdRepository

/**
 * Supplies the device id from the repository.
 */
class DeviceIdProvider(
    private val deviceIdRepository: DeviceIdRepository
) {
    /**
     * Returns the repository's stream as is, with no mapping or caching here.
     */
    fun observeDeviceId(): Single<String> = deviceIdRepository.observeDeviceId()
}
