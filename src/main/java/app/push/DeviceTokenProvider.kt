/*
 * Returns a Single, so each request yields either one token or one error.
 */
package app.push

import io.reactivex.rxjava3.core.Single

/** The push service's current device token. */
interface DeviceTokenProvider {
    fun getDeviceToken(): Single<String>
}
