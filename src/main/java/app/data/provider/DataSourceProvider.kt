package app.data.provider

import app.device.DeviceInformation
import app.device.DeviceStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * State and events come from separate sources, and each one is subscribed to on its own.
 */
interface DataSourceProvider {
    val state: Observable<DeviceStatus>
    val events: Single<DeviceInformation>
}
