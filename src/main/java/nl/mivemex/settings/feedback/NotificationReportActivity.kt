/*
 * Lets the user write a feedback report about a notification. Each edit copies the full text into
 * the view model, which is also handed to the data-binding layout. Input is capped at 400
 * characters. Events from the view model come back to this activity as a
 * NotificationReportListener. Success finishes the activity with result code 9, and a validation
 * failure shows a magenta message over the content.
 */
package nl.mivemex.settings.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import app.android.ToolbarExtensions.setNavigationIconWithState
import com.balysv.materialmenu.MaterialMenuDrawable.IconState as NavigationIcon
import extensions.showMessage
import app.util.setMaxLength
import nl.mivemex.R
import nl.mivemex.databinding.FragmentNotificationReportBinding
import notificationreport.NotificationReportListener
import notificationreport.NotificationReportViewModel

class NotificationReportActivity : BaseNotificationReportActivity(R.layout.fragment_notification_report),
        NotificationReportListener {

    /**
     * Must be assigned before onCreate reaches bindViewModel, because the viewModels delegate
     * reads the factory when viewModel is first used; otherwise that access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NotificationReportViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(FragmentNotificationReportBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupFeedbackInput()
        bindViewModel()
        observeViewModel()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setSupportActionBar(this)
            setNavigationIconWithState(R.color.navigation_icon, NavigationIcon.X)
            setNavigationOnClickListener(::onNavigationClick)

            // Set the title once the toolbar has been laid out
            post { setTitle(R.string.notification_feedback_title) }
        }
    }

    private fun setupFeedbackInput() {
        binding.messageInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // After every change the view model's input holds the whole current text, not
                    // just the edited part.
                    viewModel.input = "$s"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Caps the report at 400 characters.
            setMaxLength(400)
        }

        binding.descriptionText.run {
            text = HtmlCompat.fromHtml(getString(R.string.app_feedback_placeholder), 0)
            linksClickable = true
            // Without LinkMovementMethod, links in the HTML text would show but not respond to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindViewModel() {
        binding.viewModel = viewModel
    }

    private fun observeViewModel() {
        // The activity is both the lifecycle owner and the observer, so events reach the callbacks
        // below only while it is active.
        viewModel.events.observe(this, this)
    }

    override fun onReportSent() {
        // Result code 9 goes back to whichever caller started this activity for a result.
        setResult(9)
        finish()
    }

    override fun showValidationError() {
        binding.contentLayout.showMessage(R.string.notification_feedback_submission_error_validation_description,
                backgroundRes = R.color.magenta)
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The close icon goes through normal back handling, just like the system back button.
        onBackPressed()
    }
}
