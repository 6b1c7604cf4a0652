/*
 * report builds a lazy Completable that picks the action id, reads the stored token and calls the
 * status API; reportInBackground subscribes it on the IO scheduler and only logs the outcome. from
 * reaches the reporter through the application's generated component.
 */
package com.jalsanix.dap.fcm

import android.content.Context
import app.push.MessageStatusApi
import app.storage.CacheEntry
import app.token.TokenStorage
import com.jalsanix.dap.fcm.data.model.NoStoredDeviceTokenException
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Reports a push message received or opened to the push service, for the device token the
 * subscriptions were made with. Only a message about an action (data "id" or "aid") is reported.
 */
class MessageStatusReporter(
    private val statusApi: MessageStatusApi,
    private val tokenStorage: TokenStorage,
) {
    /** What the application's component hands the library (a Hilt-style entry point). */
    interface EntryPoint {
        fun messageStatusReporter(): MessageStatusReporter
    }

    /**
     * Example: data id "42" reports action 42 and aid "7" alone reports 7, but id "x" with aid "7"
     * completes without a call, since aid is read only when id is absent.
     */
    fun report(message: CacheEntry, status: String): Completable = Completable.defer {
        val actionId = (message.data["id"] ?: message.data["aid"])?.toLongOrNull()
            ?: return@defer Completable.complete()
        // With no stored token the Completable fails with NoStoredDeviceTokenException, which
        // reportInBackground only logs.
        val token = tokenStorage.getToken() ?: return@defer Completable.error(NoStoredDeviceTokenException)
        if (status == OPENED) statusApi.reportOpened(message, token, actionId)
        else statusApi.reportReceived(message, token, actionId)
    }

    fun reportInBackground(message: CacheEntry, status: String) {
        report(message, status).subscribeOn(Schedulers.io())
            .subscribe({ Timber.d("Reported message %s %s", message.id, status) }, Timber::e)
    }

    companion object {
        const val OPENED = "opened"
        const val RECEIVED = "received"

        /**
         * Null when the application is not a generated component manager or its component does not
         * implement EntryPoint.
         */
        fun from(context: Context): MessageStatusReporter? =
            ((context.applicationContext as? GeneratedComponentManager<*>)?.generatedComponent() as? EntryPoint)
                ?.messageStatusReporter()
    }
}
