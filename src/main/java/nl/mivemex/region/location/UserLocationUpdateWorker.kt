/*
 * Background work that fetches the device's last known location and passes it to
 * NotificationSubscriptionSync. createWork injects dependencies and asks for a retry when location
 * permission is missing. Otherwise it chains createLocationSingle into handleLocationChange and
 * logs each stage. createLocationSingle wraps the fused location client's callback task in a
 * Single, which errors on missing permission, an unavailable API, an unsuccessful task or a null
 * result.
 */
package nl.mivemex.region.location

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import app.android.ContextSettingsUtils.hasLocationPermission
import app.geo.Location
import app.location.NotificationSubscriptionSync
import app.util.observeOnMain
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import nl.mivemex.MivemexApplication
import timber.log.Timber

class UserLocationUpdateWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    /**
     * Created lazily on first use, which happens only after the permission check in
     * createLocationSingle.
     */
    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    @Inject
    lateinit var notificationSubscriptionSync: NotificationSubscriptionSync

    @SuppressLint("MissingPermission")
    private fun createLocationSingle(): Single<Location> = Single.create { emitter ->
        if (context.hasLocationPermission()) {
            try {
                locationClient.lastLocation
                    .addOnCompleteListener { task ->
                        try {
                            // An unsuccessful task and a null last location both give null and end
                            // in the error branch.
                            val location = task
                                .takeIf(Task<android.location.Location>::isSuccessful)
                                ?.result
                                ?.let { Location(latitude = it.latitude, longitude = it.longitude) }

                            if (location != null) {
                                emitter.onSuccess(location)
                            } else {
                                emitter.onError(IllegalStateException("Failed to fetch the last location: ${task.exception}"))
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown inside the listener are passed to the emitter so
                            // they do not escape outside the Single.
                            emitter.onError(e)
                        }
                    }
            } catch (e: Exception) {
                emitter.onError(IllegalStateException("Location Services API is not available", e))
            }
        } else {
            emitter.onError(IllegalStateException("Could not fetch a location due to missing permission."))
        }
    }

    private fun injectDependencies() {
        (applicationContext as MivemexApplication)
            .userLocationUpdateWorkerInjector
            .injectMembers(this)
    }

    override fun createWork(): Single<Result> {
        // Injection must run before notificationSubscriptionSync is read, since that lateinit property
        // throws until it is set.
        injectDependencies()
        return if (!context.hasLocationPermission()) {
            Timber.d("Location permission is not granted. Skipping location update.")
            // A retry instead of a failure lets WorkManager run the worker again later, when
            // permission may have been granted.
            Single.just(Result.retry())
        } else {
            createLocationSingle()
                .doOnSuccess { Timber.d("Fetching location in UserLocationUpdateWorker succeeded: $it") }
                .flatMap { location -> notificationSubscriptionSync.handleLocationChange(location).observeOnMain() }
                .doOnSuccess { didUpdate -> Timber.d("Synchronisation of location in UserLocationUpdateWorker succeeded. Did location update? $didUpdate") }
                .doOnError { Timber.e(it) }
                .map { Result.success() }
        }
    }
}
