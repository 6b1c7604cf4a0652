package app.data.provider

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.device.DeviceInformation
import app.device.DeviceStatus
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The device's notification state as Android reports it. Registered on the process lifecycle, it
 * reads the state again each time the app comes to the foreground (the user may have changed it in
 * the system settings meanwhile).
 */
class AndroidDeviceStatusDataSource(private val context: Context) : DefaultLifecycleObserver, DataSourceProvider {

    private val notificationsEnabled = BehaviorSubject.create<Boolean>()

    val notificationsEnabledState: Observable<Boolean> get() = notificationsEnabled.distinctUntilChanged()

    override fun onStart(owner: LifecycleOwner) {
        notificationsEnabled.onNext(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }

    /** Online means Android reports a connected network, read at each subscription. */
    override val state: Observable<DeviceStatus> get() = Observable.fromCallable {
        @Suppress("DEPRECATION")
        DeviceStatus(context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true)
    }

    override val events: Single<DeviceInformation>
        get() = Single.fromCallable { DeviceInformation("Android", Build.VERSION.RELEASE) }
}
