/*
 * Supplies one lazily built AppComponent to Hilt-generated code, and injects the application
 * before startup continues.
 */
package app.di

import android.app.Application
import androidx.work.Configuration
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of the app's Application: holds the one component ([AppComponent]) that the Hilt base
 * classes of the screens reach through [generatedComponent], and injects the application's own
 * fields before its onCreate steps run. WorkManager starts on first use with the default
 * configuration (workers inject themselves).
 */
abstract class DiApplication : Application(), GeneratedComponentManager<Any>, Configuration.Provider {

    /**
     * Built on first access from this application, then reused by every generatedComponent caller.
     */
    val component: AppComponent by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        // Runs before super.onCreate, so injected fields are set before the rest of startup.
        component.injectApplication(UnsafeCasts.unsafeCast(this))
        super.onCreate()
    }
}
