package app.device

import app.data.provider.DataSourceProvider
import io.reactivex.rxjava3.core.Single

public class DeviceInfoSource(metaRepository: DataSourceProvider) {
    private val repository: DataSourceProvider
    /**
     * Returns the provider's device information Single unchanged, with no mapping or caching here.
     */
    public fun observeDeviceInfo(): Single<DeviceInformation> {
        return repository.deviceInformation
    }


    init {
        this.repository = metaRepository
    }
}
