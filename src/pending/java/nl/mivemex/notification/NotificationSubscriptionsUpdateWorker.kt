package nl.mivemex.notification

import Y6.j_2
import Y6.s_2
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import notification.client.SubscriptionsProvider
import javax.inject.Inject
import migration.domain.IsMigrationRequired
import nl.mivemex.MivemexApplication
import app.notifications.SynchronizeNotificationSubscriptions

internal class NotificationSubscriptionsUpdateWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {
    @Inject
    lateinit var synchronizeNotificationSubscriptions: SynchronizeNotificationSubscriptions

    @Inject
    lateinit var notifications: SubscriptionsProvider

    @Inject
    lateinit var isMigrationCompleted: IsMigrationRequired

    /**
     * WorkManager creates the worker itself, so fields are injected here before any is used.
     */
    override fun createWork(): s_2<ListenableWorker.Result> {
        injectDependencies()
        // When isMigrationCompleted() is true, the push token is not requested. Either way,
        // synchronization follows and the chain ends in success().
        return if (isMigrationCompleted()) {
            j_2.f("")
        } else {
            notifications.pushToken().c()
        }
            .c { synchronizeNotificationSubscriptions() }
            .y { success() }
    }

    private fun success() = ListenableWorker.Result.c()

    private fun injectDependencies() {
        (applicationContext as MivemexApplication)
            .notificationSubscriptionsUpdateWorker
            .inject(this)
    }
}
