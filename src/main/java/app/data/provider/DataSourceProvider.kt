package app.data.provider

import app.device.DeviceInformation
import app.device.DeviceStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * State and device information come from separate sources, and each one is subscribed to on its own.
 */
interface DataSourceProvider {
    val state: Observable<DeviceStatus>
    val deviceInformation: Single<DeviceInformation>
}
