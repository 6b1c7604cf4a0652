/*
 * Registers one local broadcast receiver at app start that pulls the CacheEntry out of each
 * message-opened broadcast and passes it to MessageStatusReporter as opened.
 */
package com.jalsanix.dap.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.Initializer
import app.storage.CacheEntry

/**
 * Started by androidx.startup (the manifest's InitializationProvider): listens for the
 * "MESSAGE_OPENED" broadcast that [com.jalsanix.dap.fcm.ui.InterceptorActivity] sends when a
 * notification is tapped, and reports the message opened.
 */
class DapFcmInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The receiver is never unregistered, so it keeps the application context rather than
        // whichever context startup passed in.
        val appContext = context.applicationContext
        LocalBroadcastManager.getInstance(appContext).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                val message = intent.getParcelableExtra<CacheEntry>("OPENED_MESSAGE_EXTRA") ?: return
                // from() returns null when the application exposes no entry point; the report is
                // then skipped silently.
                MessageStatusReporter.from(appContext)?.reportInBackground(message, MessageStatusReporter.OPENED)
            }
        }, IntentFilter("MESSAGE_OPENED"))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
