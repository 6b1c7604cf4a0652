/*
 * Both calls read UAirship directly: hasDeviceId checks takeoff and a channel id, observeDeviceId
 * reads the id when subscribed.
 */
package devicedata

import com.urbanairship.UAirship
import io.reactivex.rxjava3.core.Single

/**
 * The device's id towards the backend: the push service's channel id of this install.
 */
class DeviceIdRepository {

    fun hasDeviceId(): Boolean = UAirship.isFlying() && UAirship.shared().channel.id != null

    fun observeDeviceId(): Single<String> = Single.fromCallable { UAirship.shared().channel.id!! }
}
