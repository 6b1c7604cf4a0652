/*
 * Gathers seven device and notification inputs and merges them into one NotificationMetaData,
 * adding a client version that the caller supplies. The inputs are the stored and remote tokens,
 * the device id, the device information, the user location, the action regions and the device
 * status. buildDeviceInfo turns each source into a Single, taking only the first value of each
 * streaming source, and zips them. The nested combiner then casts the untyped zip results back to
 * their real types in argument order.
 */
package app.device

import app.geo.UserLocation
import app.location.ObserveUserLocation
import app.notification.NotificationMetaData
import app.notifications.FetchStoredDeviceToken
import app.notifications.FetchRemoteDeviceToken
import app.region.usecase.LoadRegionsUseCase
import app.geo.ActionRegion
import deviceid.DeviceIdProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function7

public class DeviceInfoAssembler(fetchStoredDeviceToken: FetchStoredDeviceToken,
                                 fetchRemoteDeviceToken: FetchRemoteDeviceToken, getDeviceId: DeviceIdProvider,
                                 fetchDeviceInformation: DeviceInfoSource,
                                 observeUserLocation: ObserveUserLocation,
                                 observeActionRegions: LoadRegionsUseCase,
                                 observeDeviceStatus: DeviceStatusObserver) {
    private val fetchStoredDeviceToken: FetchStoredDeviceToken
    private val fetchRemoteDeviceToken: FetchRemoteDeviceToken
    private val getDeviceId: DeviceIdProvider
    private val fetchDeviceInformation: DeviceInfoSource
    private val observeUserLocation: ObserveUserLocation
    private val observeActionRegions: LoadRegionsUseCase
    private val observeDeviceStatus: DeviceStatusObserver
    /**
     * The sources are asked for their Singles here, but none is subscribed until the caller
     * subscribes to the returned Single.
     */
    public fun buildDeviceInfo(clientVersion: String): Single<NotificationMetaData> {
        val storedToken = fetchStoredDeviceToken.observe()
        val remoteToken = fetchRemoteDeviceToken.observe()
        val deviceId = getDeviceId.observeDeviceId()
        val deviceInformation = fetchDeviceInformation.observeDeviceInfo()
        // firstOrError keeps only the first location; if the stream completes empty, this Single
        // fails with NoSuchElementException and so does the whole result.
        val userLocation = observeUserLocation
            .observe()
            .firstOrError()
        val actionRegions = observeActionRegions.getRegions().firstOrError()
        val deviceStatus = observeDeviceStatus
            .observeStatus()
            .firstOrError()
        // The zip waits until all seven Singles succeed and then calls the combiner once; the
        // first error from any source fails the result. Every type argument is Any, so the order
        // of the sources must match the combiner's parameter order.
        return Single.zip<Any, Any, Any, Any, Any, Any, Any, NotificationMetaData>(
            storedToken,
            remoteToken,
            deviceId,
            deviceInformation,
            userLocation,
            actionRegions,
            deviceStatus,
            DeviceInfoAssembler.DeviceInfoCombiner(clientVersion)
        )
    }

    /**
     * Because each input is typed Any, swapping two sources still compiles but throws
     * ClassCastException when a value is cast.
     */
    internal class DeviceInfoCombiner(private val clientVersion: String) : Function7<Any, Any, Any, Any, Any, Any, Any, NotificationMetaData> {
        override fun apply(
            localToken: Any,
            remoteToken: Any,
            deviceId: Any,
            deviceInformation: Any,
            userLocation: Any,
            actionRegions: Any,
            deviceStatus: Any
        ): NotificationMetaData {
            // The casts follow the zip order; for example, the fourth value is cast to
            // DeviceInformation. The list cast is unchecked, so element types are not verified
            // here.
            return NotificationMetaData(
                localToken as String,
                remoteToken as String,
                deviceId as String,
                deviceInformation as DeviceInformation,
                userLocation as UserLocation,
                @Suppress("UNCHECKED_CAST") (actionRegions as List<ActionRegion>),
                deviceStatus as DeviceStatus,
                this.clientVersion
            )
        }
    }


    init {
        this.fetchStoredDeviceToken = fetchStoredDeviceToken
        this.fetchRemoteDeviceToken = fetchRemoteDeviceToken
        this.getDeviceId = getDeviceId
        this.fetchDeviceInformation = fetchDeviceInformation
        this.observeUserLocation = observeUserLocation
        this.observeActionRegions = observeActionRegions
        this.observeDeviceStatus = observeDeviceStatus
    }
}
