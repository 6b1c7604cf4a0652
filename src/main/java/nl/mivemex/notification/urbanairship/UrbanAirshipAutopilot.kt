/*
 * Configures the Airship SDK for this app. createAirshipConfigOptions builds the options from
 * fixed credentials, the EU site, the notification accent color, icon and channel, a URL allow
 * list and log levels. The channel id comes from NotificationMessagingService, so Airship posts
 * into the same general channel as that service. With useDefaultConfig true, no extra Firebase app
 * is created and the builder keeps its default FCM app. The companion initialize starts Airship
 * with options and an autopilot that the caller supplies.
 */
package nl.mivemex.notification.urbanairship

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.Firebase
import com.google.firebase.FirebaseOptions
import com.google.firebase.initialize
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import nl.mivemex.MivemexApplication
import nl.mivemex.R
import nl.mivemex.notification.NotificationMessagingService

class UrbanAirshipAutopilot : Autopilot() {
    private val useDefaultConfig = true

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        if (!useDefaultConfig) {
            val options = FirebaseOptions
                .Builder()
                .setProjectId("")
                .setGcmSenderId("")
                .setApplicationId("")
                .build()
            Firebase.initialize(
                context,
                options,
                "urbanAirshipApp"
            )
        }

        // setInProduction(true) makes Airship use its production settings, so the production log
        // level Log.ASSERT applies and the Log.DEBUG development level is not used.
        val builder = AirshipConfigOptions
            .newBuilder()
            .setAppKey("YOUR_APP_KEY")
            .setAppSecret("YOUR_APP_SECRET")
            .setSite("EU")
            .setNotificationAccentColor(ContextCompat.getColor(context, R.color.blue))
            .setNotificationIcon(R.drawable.baseline_cancel_24_blue)
            .setNotificationChannel(NotificationMessagingService.GENERAL_NOTIFICATION_CHANNEL_ID)
            .setUrlAllowList(arrayOf("*"))
            .setDevelopmentLogLevel(Log.DEBUG)
            .setProductionLogLevel(Log.ASSERT)
            .setInProduction(true)

        if (!useDefaultConfig) {
            builder.setFcmFirebaseAppName("urbanAirshipApp")
        }

        return builder.build()
    }

    companion object {
        fun initialize(
            app: MivemexApplication,
            options: AirshipConfigOptions,
            autopilot: UrbanAirshipAutopilot,
        ) {
            // The options passed in are used as given; this function does not call
            // createAirshipConfigOptions.
            UAirship.takeOff(app, options, autopilot)
        }
    }
}
