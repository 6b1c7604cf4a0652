/*
 * Passes the data source provider's device status stream through unchanged, with no mapping or
 * caching of its own.
 */
package app.device

import app.data.provider.DataSourceProvider
import io.reactivex.rxjava3.core.Observable

public class DeviceStatusObserver(metaRepository: DataSourceProvider) {
    private val metaRepository: DataSourceProvider
    public fun observeStatus(): Observable<DeviceStatus> {
        return metaRepository.state
    }


    init {
        this.metaRepository = metaRepository
    }
}
