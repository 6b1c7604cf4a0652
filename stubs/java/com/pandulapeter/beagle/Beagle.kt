package com.pandulapeter.beagle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import com.pandulapeter.beagle.common.contracts.module.Module
import kotlin.math.sqrt

/**
 * Replacement for the Beagle debug menu (its UI artifacts are not served by the registry): keeps
 * the application, the menu's modules in display order and the log lists the log modules show,
 * and opens the menu ([DebugMenuActivity]) on [show] or when the device is shaken while one of the
 * app's screens is in front.
 */
object Beagle {
    var application: Application? = null
        private set

    val modules: List<Module> get() = synchronized(this) { currentModules.toList() }

    val logMessages: List<String> get() = synchronized(this) { messages.toList() }

    /** The activities' lifecycle events, oldest first. */
    val lifecycleMessages: List<String> get() = synchronized(this) { lifecycle.toList() }

    /** The switches' states (kept only; this replacement draws no overlay and keeps animation speed). */
    var keylineOverlay = false
    var slowAnimations = false

    private val currentModules = mutableListOf<Module>()
    private val messages = mutableListOf<String>()
    private val lifecycle = mutableListOf<String>()

    fun initialize(application: Application): Boolean {
        this.application = application
        application.registerActivityLifecycleCallbacks(LifecycleListener)
        return true
    }

    fun set(vararg modules: Module) = synchronized(this) {
        currentModules.clear()
        currentModules.addAll(modules)
    }

    fun log(message: CharSequence) = synchronized(this) {
        messages.add(message.toString())
    }

    /** Opens the debug menu; false before [initialize]. */
    fun show(): Boolean {
        val application = application ?: return false
        application.startActivity(
            Intent(application, DebugMenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }

    /** Logs each screen's lifecycle and listens for a shake while a screen other than the menu is resumed. */
    private object LifecycleListener : Application.ActivityLifecycleCallbacks, SensorEventListener {
        private const val SHAKE_THRESHOLD_G = 2.7f

        private fun record(activity: Activity, event: String) {
            synchronized(Beagle) { lifecycle.add("${activity.javaClass.simpleName}: $event") }
        }

        private fun sensors(activity: Activity) = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = record(activity, "onCreate")
        override fun onActivityStarted(activity: Activity) = record(activity, "onStart")
        override fun onActivityResumed(activity: Activity) {
            record(activity, "onResume")
            if (activity is DebugMenuActivity) return
            val sensors = sensors(activity) ?: return
            sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
        override fun onActivityPaused(activity: Activity) {
            record(activity, "onPause")
            sensors(activity)?.unregisterListener(this)
        }
        override fun onActivityStopped(activity: Activity) = record(activity, "onStop")
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = record(activity, "onDestroy")

        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
            if (sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD_G) show()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }
}
