/*
 * Each module holds only an id, plus the shown texts for header and text modules. Beagle's own
 * modules also take labels and further options, which these leave out.
 */
package com.pandulapeter.beagle.modules

import com.pandulapeter.beagle.common.contracts.module.Module

// Replacements for Beagle's built-in debug-menu modules (the Beagle UI artifacts are not served):
// each keeps what the menu shows for it.

class HeaderModule(
    val title: CharSequence,
    val subtitle: CharSequence? = null,
    val text: CharSequence? = null,
    override val id: String = "headerModule",
) : Module

class AppInfoButtonModule(override val id: String = "appInfoButton") : Module

class DeveloperOptionsButtonModule(override val id: String = "developerOptionsButton") : Module

class PaddingModule(override val id: String = "padding") : Module

class KeylineOverlaySwitchModule(override val id: String = "keylineOverlay") : Module

class AnimationDurationSwitchModule(override val id: String = "animationDuration") : Module

class ScreenCaptureToolboxModule(override val id: String = "screenCaptureToolbox") : Module

class DividerModule(override val id: String = "divider") : Module

class LogListModule(override val id: String = "logList") : Module

class LifecycleLogListModule(override val id: String = "lifecycleLogList") : Module

class DeviceInfoModule(override val id: String = "deviceInfo") : Module

class TextModule(
    val text: CharSequence,
    val type: Type = Type.NORMAL,
    override val id: String = "text_$text",
    val onItemSelected: (() -> Unit)? = null,
) : Module {
    enum class Type { NORMAL, SECTION_HEADER, BUTTON }
}
