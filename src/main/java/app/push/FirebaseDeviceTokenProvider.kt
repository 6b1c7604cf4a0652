/*
 * Adapts Firebase's asynchronous token task to a Single.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single

/** The device token Firebase Messaging hands out for this install. */
class FirebaseDeviceTokenProvider : DeviceTokenProvider {
    /**
     * Nothing is fetched until the Single is subscribed. Each subscription asks Firebase again,
     * and the task's success or failure becomes the Single's value or error.
     */
    override fun getDeviceToken(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }
}
