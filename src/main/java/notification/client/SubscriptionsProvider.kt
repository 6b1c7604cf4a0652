package notification.client

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single

/**
 * The push token the notification subscriptions are made with. It is asked from Firebase
 * Messaging once and kept until [invalidate] drops it, so the next sync asks again.
 */
class SubscriptionsProvider {

    private var token: Single<String>? = null

    @Synchronized
    fun pushToken(): Single<String> = token ?: Single.create<String> { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }.cache().also { token = it }

    @Synchronized
    fun invalidate() {
        token = null
    }
}
