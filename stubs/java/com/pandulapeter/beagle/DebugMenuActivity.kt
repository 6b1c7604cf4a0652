/*
 * Renders each module from Beagle.modules as a plain TextView, Button or CheckBox, rebuilding the
 * rows on every resume and after each button tap. Beagle's own menu uses its own styled list items
 * instead.
 */
package com.pandulapeter.beagle

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.pandulapeter.beagle.common.contracts.module.Module
import com.pandulapeter.beagle.modules.AnimationDurationSwitchModule
import com.pandulapeter.beagle.modules.AppInfoButtonModule
import com.pandulapeter.beagle.modules.DeveloperOptionsButtonModule
import com.pandulapeter.beagle.modules.DeviceInfoModule
import com.pandulapeter.beagle.modules.DividerModule
import com.pandulapeter.beagle.modules.HeaderModule
import com.pandulapeter.beagle.modules.KeylineOverlaySwitchModule
import com.pandulapeter.beagle.modules.LifecycleLogListModule
import com.pandulapeter.beagle.modules.LogListModule
import com.pandulapeter.beagle.modules.PaddingModule
import com.pandulapeter.beagle.modules.ScreenCaptureToolboxModule
import com.pandulapeter.beagle.modules.TextModule

/**
 * Replacement for Beagle's menu screen: one row per module set through [Beagle.set], in order.
 * Buttons run their action; the log lists show the newest entries last.
 */
class DebugMenuActivity : Activity() {
    private lateinit var items: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(dp(16), dp(8), dp(16), dp(8)) }
        setContentView(ScrollView(this).apply { addView(items) })
        title = "Debug menu"
    }

    override fun onResume() {
        super.onResume()
        items.removeAllViews()
        Beagle.modules.forEach { items.addView(row(it)) }
    }

    private fun row(module: Module): View = when (module) {
        is HeaderModule -> text(listOfNotNull(module.title, module.subtitle, module.text).joinToString("\n"), 20f, bold = true)
        is TextModule -> when (module.type) {
            TextModule.Type.BUTTON -> button(module.text) { module.onItemSelected?.invoke(); onResume() }
            TextModule.Type.SECTION_HEADER -> text(module.text, 14f, bold = true).apply { setPadding(0, dp(16), 0, dp(4)) }
            TextModule.Type.NORMAL -> text(module.text, 14f).apply { setOnClickListener { module.onItemSelected?.invoke() } }
        }
        is AppInfoButtonModule -> button("Show app info") {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
        is DeveloperOptionsButtonModule -> button("Show developer options") {
            startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        }
        is PaddingModule -> View(this).apply { minimumHeight = dp(16) }
        is DividerModule -> View(this).apply { minimumHeight = dp(1); setBackgroundColor(Color.LTGRAY) }
        is KeylineOverlaySwitchModule -> switch("Keyline overlay", Beagle::keylineOverlay) { Beagle.keylineOverlay = it }
        is AnimationDurationSwitchModule -> switch("Slow down animations", Beagle::slowAnimations) { Beagle.slowAnimations = it }
        is ScreenCaptureToolboxModule -> text("Screen capture: use the device's own screenshot", 14f)
        is LogListModule -> text(Beagle.logMessages.takeLast(LOG_LINES).joinToString("\n").ifEmpty { "No logs yet" }, 12f)
        is LifecycleLogListModule -> text(Beagle.lifecycleMessages.takeLast(LOG_LINES).joinToString("\n"), 12f)
        is DeviceInfoModule -> text(
            "${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})\n" +
                resources.displayMetrics.run { "${widthPixels}x$heightPixels px, $densityDpi dpi" }, 12f
        )
        else -> text(module.id, 14f)
    }

    private fun text(value: CharSequence, size: Float, bold: Boolean = false) = TextView(this).apply {
        text = value
        textSize = size
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    private fun button(label: CharSequence, onClick: () -> Unit) = Button(this).apply {
        text = label
        setOnClickListener { onClick() }
    }

    private fun switch(label: String, state: () -> Boolean, onChange: (Boolean) -> Unit) = CheckBox(this).apply {
        text = label
        isChecked = state()
        setOnCheckedChangeListener { _, checked -> onChange(checked) }
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val LOG_LINES = 50
    }
}
