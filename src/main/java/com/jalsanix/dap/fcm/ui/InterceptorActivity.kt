/*
 * Sits between a notification tap and its real destination. createIntent packs the target Intent
 * and the opened CacheEntry as extras, and onCreate announces the message over a local broadcast,
 * then launches the target.
 */
package com.jalsanix.dap.fcm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.storage.CacheEntry

internal class InterceptorActivity : Activity() {
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    companion object {
        internal fun createIntent(
            context: Context,
            targetIntent: Intent,
            message: CacheEntry
        ): Intent {
            return Intent(context, InterceptorActivity::class.java).apply {
                putExtra("TARGET_EXTRA", targetIntent)
                putExtra("OPENED_MESSAGE_EXTRA", message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The broadcast goes out before the target is started; a missing message extra skips only
        // the broadcast.
        intent.getParcelableExtra<CacheEntry>("OPENED_MESSAGE_EXTRA")?.let { message ->
            broadcastManager.sendBroadcast(Intent("MESSAGE_OPENED").apply {
                putExtra("OPENED_MESSAGE_EXTRA", message)
            })
            // Gives the let block a Unit result instead of sendBroadcast's Boolean.
            Unit
        }

        intent.getParcelableExtra<Intent>("TARGET_EXTRA")?.let { target ->
            startActivity(target)
        }
    }
}
