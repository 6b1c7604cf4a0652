/*
 * Sends test push notifications and reports notifications a user did not receive, routing each
 * call by whether the migration has completed. The migration state is read on every call, so one
 * instance may switch paths between calls. Before migration, sendTestNotification builds a
 * NotificationPayload whose device details come from buildPayload, which in turn encodes the
 * user's regions through encodeRegionIds and the injected codec. The response is mapped to a map
 * of string lists by HeaderResponseMapper on that path or EmptyResponseMapper on the MMA path.
 */
package notifications

import app.notification.NotificationMetaData
import api.model.DataResponse
import api.model.MmaTestNotificationResponse
import app.api.model.NotificationResponse
import app.geo.ActionRegion
import app.geo.UserLocation
import migration.domain.MigrationRepository
import app.notification.api.MmaNotificationApi
import app.notification.api.NotificationApi
import app.notification.model.DeviceMetaPayload
import app.notification.model.EndpointRef
import app.notification.model.MmaNotificationRequest
import app.notification.model.NotificationEvent
import app.notification.model.NotificationEventBody
import app.notification.model.NotificationPayload
import app.notification.region.RegionKey
import app.push.data.GsonBase64Codec
import app.settings.TestNotificationRepository
import com.urbanairship.UAirship
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class NotificationSender(
    private val notificationService: NotificationApi,
    private val regionKeyCodec: GsonBase64Codec,
    private val mmaNotificationService: MmaNotificationApi,
    private val migrationRepository: MigrationRepository
) : TestNotificationRepository {

    private fun encodeRegionKey(regionAction: RegionKey) = regionKeyCodec.encode(regionAction)

    /**
     * Flattens the device status and device information into one payload; locationAuthorized
     * compares with true so a null value is sent as false rather than failing.
     */
    private fun buildPayload(metaData: NotificationMetaData): DeviceMetaPayload = DeviceMetaPayload(
        deviceId = metaData.deviceId,
        regionIds = encodeRegionIds(metaData.userLocation, metaData.actionRegions),
        pushNotification = metaData.deviceStatus.pushNotification,
        locationAuthorized = metaData.deviceStatus.locationAuthorized == true,
        storeName = metaData.deviceStatus.storeName,
        engine = metaData.deviceStatus.engine,
        osName = metaData.deviceInformation.osName,
        osVersion = metaData.deviceInformation.osVersion,
        appMajorVersion = metaData.deviceStatus.appMajorVersion,
        appMinorVersion = metaData.deviceStatus.appMinorVersion,
        appPatchVersion = metaData.deviceStatus.appPatchVersion,
        appBuild = metaData.deviceStatus.appBuild,
        model = metaData.deviceInformation.model,
        number = metaData.deviceInformation.number,
        serial = metaData.deviceInformation.serial,
        clientVersion = metaData.clientVersion
    )

    override fun sendTestNotification(
        title: String,
        body: String,
        language: String,
        ttl: Long,
        endpoint: String,
        metaData: NotificationMetaData
    ): Single<Map<String, List<String>>> = when {
            // Once migration has completed the request goes to the MMA endpoint, keyed by the
            // channel id, and the result is always an empty map.
            migrationRepository.isMigrationCompleted() -> {
                // If the channel has no id yet, the request is still sent, with an empty token.
                val token = UAirship.shared().channel.id ?: ""
                mmaNotificationService.sendMma(MmaNotificationRequest(token))
                    .map(EmptyResponseMapper::invoke)
            }
            else -> notificationService.sendNotification(
                payload = NotificationPayload(
                    title = mapOf(language to title),
                    body = mapOf(language to body),
                    language = language,
                    ttl = ttl,
                    channels = listOf(EndpointRef(endpoint)),
                    pars = buildPayload(metaData)
                )
            ).map(HeaderResponseMapper::invoke)
        }

    /**
     * Once migration has completed, no event is sent and this completes at once.
     */
    override fun reportNotReceived(notificationUuid: String, deviceToken: String, comment: String?): Completable {
        // Before migration, a "user-not-received" event is sent with the current time truncated to
        // whole seconds; fromSingle drops the response value but passes on any error from the
        // request.
        return when {
            migrationRepository.isMigrationCompleted() -> Completable.complete()
            else -> Completable.fromSingle(notificationService
                .sendEvent(notificationUuid, deviceToken, NotificationEvent(
                    timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                    type = "user-not-received",
                    body = NotificationEventBody(comment)
                )))
        }
    }

    /**
     * Drops the MMA response entirely, so callers on this path cannot tell one successful response
     * from another.
     */
    private object EmptyResponseMapper : Function1<MmaTestNotificationResponse, kotlin.collections.Map<kotlin.String, kotlin.collections.List<kotlin.String>>> {
        override fun invoke(it: MmaTestNotificationResponse): Map<String, List<String>> = mapOf()
    }

    /**
     * Yields the status map inside the response data, or an empty map when either the data or its
     * status is null.
     */
    private object HeaderResponseMapper : Function1<DataResponse<NotificationResponse>, Map<String, List<String>>> {
        override fun invoke(it: DataResponse<NotificationResponse>): Map<String, List<String>> =
            it.data?.status.orEmpty()
    }

    /**
     * Action regions come first, each encoded with locomotive false, then the user location, if
     * any, with locomotive true. For example, two action regions and a non-null location give
     * three strings, the last one being the location. A null location with an empty region list
     * gives an empty list.
     */
    fun encodeRegionIds(userLocation: UserLocation?, actionRegions: List<ActionRegion>): List<String> {
        return mutableListOf<String>()
            .apply {
                actionRegions.forEach {
                    add(encodeRegionKey(RegionKey(it.area, locomotive = false)))
                }
                userLocation?.run {
                    add(encodeRegionKey(RegionKey(userLocation.area, locomotive = true)))
                }
            }
    }

    companion object
}
