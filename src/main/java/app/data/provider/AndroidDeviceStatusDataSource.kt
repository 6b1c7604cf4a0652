package app.data.provider

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The device's notification state as Android reports it. Registered on the process lifecycle, it
 * reads the state again each time the app comes to the foreground (the user may have changed it in
 * the system settings meanwhile).
 */
class AndroidDeviceStatusDataSource(private val context: Context) : DefaultLifecycleObserver {

    private val notificationsEnabled = BehaviorSubject.create<Boolean>()

    val notificationsEnabledState: Observable<Boolean> get() = notificationsEnabled.distinctUntilChanged()

    override fun onStart(owner: LifecycleOwner) {
        notificationsEnabled.onNext(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
}
