/*
 * Opens when a notification is tapped: it clears that notification, passes any message to the view
 * model, and records the open with analytics. Navigation comes from the view model's state, which
 * this activity forwards to the injected navigator. The action id in the intent is used both as
 * the notification id to cancel and as the analytics key.
 */
package nl.mivemex.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.notifications.ui.NotificationAnalytics
import app.notifications.ui.NotificationViewModel

/**
 * These intent extra keys are shared by createIntent, which writes them, and the getters, which
 * read them.
 */
private const val ExtraActionId = "ExtraActionId"
private const val ExtraMessage = "ExtraMessage"
private const val ExtraOpenEmergencyCall = "ExtraOpenEmergencyCall"

class NotificationHandlerActivity : NotificationBaseActivity() {

    private val viewModel: NotificationViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var notificationTracker: NotificationAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: ActionNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before observeNavigation, so the notification is gone before any navigation starts.
        cancelNotification()
        observeNavigation()

        getMessage()?.let { viewModel.onMessage(it) }
        getActionId()?.let {
            notificationTracker.trackNotificationOpened(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later reads of intent, such as getActionId, then see the newest intent instead of the
        // one that started the activity.
        if (intent != null) setIntent(intent)
    }

    private fun cancelNotification() {
        getActionId()?.let {
            val manager = NotificationManagerCompat.from(this)
            // toInt keeps only the low 32 bits, so 5L cancels id 5.
            manager.cancel(it.toInt())
        }
    }

    private fun getActionId(): Long? {
        // createIntent stores a null id for a general notification, which reads as null here.
        return intent.getSerializableExtra(ExtraActionId) as Long?
    }

    private fun getMessage(): String? {
        // Returns null both when the intent has no extras and when the key is missing.
        return intent.extras?.getString(ExtraMessage)
    }

    private fun observeNavigation() {
        viewModel.getState().observe(this, navigator::navigate)
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            actionId: Long? = null,
            message: String?,
            openEmergencyCall: Boolean = false
        ) =
            Intent(context, NotificationHandlerActivity::class.java)
                .apply {
                    // A nullable Long resolves to the Serializable overload of putExtra, which is
                    // why getActionId reads it with getSerializableExtra.
                    putExtra(ExtraActionId, actionId)
                    putExtra(ExtraMessage, message)
                    putExtra(ExtraOpenEmergencyCall, openEmergencyCall)
                }
    }
}
