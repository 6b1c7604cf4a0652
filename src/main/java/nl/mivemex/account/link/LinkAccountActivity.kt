/*
 * Screen where the user types an e-mail address to link an account. AccountLinkPresenter drives it
 * by calling the AccountLinkView methods below: the submit button state, the loader and the error
 * messages. Input reaches the presenter in two ways: every text change asks it to validate, and a
 * button tap asks it to link, with analytics tracked along the way. createIntent can attach a
 * notification action id, and onCreate reports it as a notification open.
 */
package nl.mivemex.account.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import app.accountlink.AccountLinkPresenter
import app.accountlink.AccountLinkView
import app.accountlink.LinkAccountAnalytics
import app.notifications.ui.NotificationAnalytics
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.databinding.ActivityLinkAccountBinding
import app.util.addTextChangeListeners

class LinkAccountActivity : BaseLinkAccountActivity(R.layout.activity_link_account), AccountLinkView {

    @Inject
    lateinit var presenter: AccountLinkPresenter

    @Inject
    lateinit var linkAccountTracker: LinkAccountAnalytics

    @Inject
    lateinit var notificationTracker: NotificationAnalytics

    private val ui: ActivityLinkAccountBinding by viewBinding()

    /**
     * Null when no id was given: createIntent stores a null id, and a missing key reads as null.
     */
    private val notificationActionId: Long? get() = intent.getSerializableExtra("notification_action_id_extra_key") as Long?

    private fun setupToolbar() {
        setSupportActionBar(ui.toolbar)
        ui.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        ui.linkAccountButton.isEnabled = enabled
    }

    override fun showProgress() {
        ui.loaderView.showLoading()
    }

    /**
     * A null Editable becomes "", so the presenter never receives null.
     */
    override fun getEmail(): String = ui.linkAccountEmailInput.text?.toString().orEmpty()

    override fun showGenericError() {
        ui.errorView.showError(R.string.title_link_account_error, R.string.default_error_message)
    }

    override fun hideProgress() {
        ui.textInputLayout.error = null
    }

    override fun showUnknownEmailError() {
        ui.textInputLayout.error = getString(R.string.message_error_generic)
    }

    override fun showLinkError() {
        ui.loaderView.showError()
    }

    override fun onBackPressed() {
        // The toolbar's navigation icon also calls onBackPressed, so both the back button and the
        // up arrow count as a cancel tap.
        linkAccountTracker.trackCancelTap()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Leaving the screen cancels a link request still in flight, so it no longer opens the
        // e-mail app.
        presenter.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        setupToolbar()

        ui.linkAccountButton.setOnClickListener {
            presenter.linkAccount()
            linkAccountTracker.trackOffTap()
        }

        // Each keystroke re-runs validation in the presenter.
        ui.linkAccountEmailInput.addTextChangeListeners({ presenter.validateEmail() })
        presenter.cancel()
        linkAccountTracker.trackScreenView()

        // Tracked only when the screen was opened with an action id; an ordinary launch records
        // nothing here.
        notificationActionId?.let {
            notificationTracker.trackNotificationOpened(it)
        }
    }

    companion object {
        fun createIntent(context: Context, notificationActionId: Long? = null): Intent =
            Intent(context, LinkAccountActivity::class.java).apply {
                // A Long? binds to the Serializable overload of putExtra, so the id is read back
                // with getSerializableExtra. The key must match the one read in
                // notificationActionId.
                putExtra(
                    "notification_action_id_extra_key",
                    notificationActionId
                )
            }
    }
}
