/*
 * Background WorkManager job that fills its own injected fields from the application, then runs
 * the subscription synchronization and reports success once it completes.
 */
package nl.mivemex.notification

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import notification.client.SubscriptionsProvider
import javax.inject.Inject
import migration.domain.IsMigrationCompleted
import nl.mivemex.MivemexApplication
import app.notifications.SynchronizeNotificationSubscriptions

class NotificationSubscriptionsUpdateWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {
    @Inject
    lateinit var synchronizeNotificationSubscriptions: SynchronizeNotificationSubscriptions

    @Inject
    lateinit var subscriptionsProvider: SubscriptionsProvider

    @Inject
    lateinit var isMigrationCompleted: IsMigrationCompleted

    override fun createWork(): Single<ListenableWorker.Result> {
        // Must run first, because the lateinit fields read below are only set by this call.
        injectDependencies()
        // After migration, a placeholder emits so synchronize always runs. Before it, synchronize
        // runs only if pushToken emits, and an empty result still ends in success.
        return if (isMigrationCompleted.isCompleted()) {
            Maybe.just("")
        } else {
            subscriptionsProvider.pushToken().toMaybe()
        }
            .flatMapCompletable { synchronizeNotificationSubscriptions.synchronize() }
            .toSingle { success() }
    }

    private fun success() = ListenableWorker.Result.success()

    private fun injectDependencies() {
        (applicationContext as MivemexApplication)
            .notificationSubscriptionsUpdateWorkerInjector
            .injectMembers(this)
    }
}
