/*
 * Injection happens in onReceive, so a subclass must call super.onReceive before it uses any
 * injected field.
 */
package app.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A receiver whose @Inject fields are set by the application's component when a broadcast
 * arrives, before the subclass handles it.
 */
abstract class InjectingBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The application must be a GeneratedComponentManager whose component implements
        // ReceiverInjector; otherwise these casts throw ClassCastException.
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
        (component as ReceiverInjector).injectReceiver(this)
    }

    /** Implemented by the application's component. */
    interface ReceiverInjector {
        fun injectReceiver(receiver: InjectingBroadcastReceiver)
    }
}
