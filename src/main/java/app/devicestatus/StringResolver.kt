/*
 * Provides the success notification's title and message for StringProvider by reading string
 * resources through the given Context on each call.
 */
package app.devicestatus

import android.content.Context

import app.device.StringProvider
import nl.mivemex.R

class StringResolver(private val context: Context) : StringProvider {

  override fun getTitle(): String {
    return context.getString(R.string.notification_success_title)
  }

  override fun getMessage(): String {
    return context.getString(R.string.notification_success_message)
  }
}
