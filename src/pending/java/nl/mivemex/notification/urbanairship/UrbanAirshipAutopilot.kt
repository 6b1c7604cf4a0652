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

class UrbanAirshipAutopilot : Autopilot() {
    /**
     * When false, a separate Firebase app named "urbanAirshipApp" is initialised below and the
     * same name is given to the builder; the two strings must match.
     */
    private val useDefaultConfig = true

    override fun f(context: Context): AirshipConfigOptions {
        if (!useDefaultConfig) {
            val options = FirebaseOptions
                .Builder()
                .d("")
                .c("")
                .b("")
                .build()
            Firebase.initialize(
                context,
                options,
                "urbanAirshipApp"
            )
        }

        // Everything from here applies in both modes; only the Firebase app name differs.
        val builder = AirshipConfigOptions
            .newBuilder()
            .W("YOUR_APP_KEY")
            .X("YOUR_APP_SECRET")
            .A0("EU")
            .r0(ContextCompat.getColor(context, R.color.blue))
            .t0(R.drawable.baseline_cancel_24_blue)
            .s0("103")
            .B0(arrayOf("*"))
            .i0(Log.DEBUG)
            .x0(Log.ASSERT)
            .n0(true)

        if (!useDefaultConfig) {
            builder.m0("urbanAirshipApp")
        }

        return builder.build()
    }

    companion object {
        fun initialize(
            app: MivemexApplication,
            options: AirshipConfigOptions,
            autopilot: UrbanAirshipAutopilot,
        ) {
            UAirship.J(app, options, autopilot)
        }
    }
}
