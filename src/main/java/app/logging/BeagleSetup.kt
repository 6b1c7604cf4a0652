/*
 * Sets up the Beagle debug menu. It initializes AppInitializer with the application, then hands it
 * an ordered list of modules: a header with the app name and a fixed version label, a "General"
 * section with UI tools, a "Logs" section with log lists, and an "Other" section with a
 * token-reset button, device info and the Airship channel ID.
 */
package app.logging

import android.app.Application
import app.startup.AppInitializer
import com.pandulapeter.beagle.modules.LifecycleLogListModule
import com.urbanairship.UAirship
import com.pandulapeter.beagle.modules.AnimationDurationSwitchModule
import com.pandulapeter.beagle.modules.AppInfoButtonModule
import com.pandulapeter.beagle.modules.DeveloperOptionsButtonModule
import com.pandulapeter.beagle.modules.DeviceInfoModule
import com.pandulapeter.beagle.modules.DividerModule
import com.pandulapeter.beagle.modules.HeaderModule
import com.pandulapeter.beagle.modules.KeylineOverlaySwitchModule
import com.pandulapeter.beagle.modules.LogListModule
import com.pandulapeter.beagle.modules.PaddingModule
import com.pandulapeter.beagle.modules.ScreenCaptureToolboxModule
import com.pandulapeter.beagle.modules.TextModule
import nl.mivemex.R

object BeagleSetup {
    /**
     * The button's onItemSelected runs the shared ResetTokenAction, which clears all registrations
     * through NotificationRegistrar.
     */
    private fun resetFirebaseTokenItem(): TextModule {
        return TextModule(
            "Reset Firebase token",
            TextModule.Type.BUTTON,
            onItemSelected = ResetTokenAction.resetTokenInstance
        )
    }

    private fun sectionHeaderItem(title: String): TextModule {
        return TextModule(title, TextModule.Type.SECTION_HEADER)
    }

    /**
     * Initialization with the application comes before setModules. The channel ID header is built
     * once here, so its text does not change if the ID changes later.
     */
    fun setup(application: Application) {
        AppInitializer.instance.initialize(application)
        AppInitializer.instance.setModules(
            HeaderModule(application.getString(R.string.app_name), "nl.mivemex", "release v4.7.1 (341)"),
            AppInfoButtonModule(),
            DeveloperOptionsButtonModule(),
            PaddingModule(),
            sectionHeaderItem("General"),
            KeylineOverlaySwitchModule(),
            AnimationDurationSwitchModule(),
            ScreenCaptureToolboxModule(),
            DividerModule(),
            sectionHeaderItem("Logs"),
            LogListModule(),
            LifecycleLogListModule(),
            sectionHeaderItem("Other"),
            resetFirebaseTokenItem(),
            DeviceInfoModule(),
            sectionHeaderItem("UA Channel ID - ${UAirship.shared().channel.id}")
        )
    }
}
