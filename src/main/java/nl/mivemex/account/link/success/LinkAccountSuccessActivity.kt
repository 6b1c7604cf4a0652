/*
 * Confirms a finished account link by showing a title built from the email address passed in the
 * launching intent. Callers must create the intent through Launcher.createIntent so the
 * "EMAIL_EXTRA" key matches the one read in onCreate. The button tries to open the device's email
 * app and then closes this screen. If no email app can be resolved, a toast is shown instead.
 */
package nl.mivemex.account.link.success

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.canResolveIntent
import app.util.showToast
import nl.mivemex.R
import nl.mivemex.databinding.ActivityLinkAccountSuccessBinding

class LinkAccountSuccessActivity : AppCompatActivity(R.layout.activity_link_account_success) {

    private val ui by viewBinding(ActivityLinkAccountSuccessBinding::class.java, CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ui.root)
        setupToolbar()

        // Set the email string in the title field
        val email = intent.extras?.getString("EMAIL_EXTRA")
        // If the extra is missing, email is null and is handed to the string format unchanged.
        ui.title.text = getString(R.string.link_account_success_title, email)
        ui.linkAccountButton.setOnClickListener { finishAfterOpeningEmail() }
    }

    // ------------------------------------------------------
    // region setup
    // ------------------------------------------------------

    private fun setupToolbar() {
        setSupportActionBar(ui.toolbar)
        ui.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    // ------------------------------------------------------
    // endregion
    // region actions
    // ------------------------------------------------------

    private fun finishAfterOpeningEmail() {
        // The screen finishes whether or not an email app was opened, so a failure shows the toast
        // and still leaves this screen.
        openEmailApp()
        finish()
    }

    private fun openEmailApp() {
        // The selector intent targets the main entry of any app in the email category, not a
        // specific compose screen.
        val emailIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        // NEW_TASK starts the email app in its own task, separate from this app's task.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Resolution is checked before starting, so with no matching app the user gets the toast
        // rather than a failed launch.
        if (emailIntent.canResolveIntent(this)) {
            startActivity(emailIntent)
        } else {
            showToast(R.string.link_account_email_open_failed)
        }
    }

    // ------------------------------------------------------
    // endregion
    // region companion object
    // ------------------------------------------------------

    companion object Launcher {

        fun createIntent(context: Context, email: String): Intent {
            return Intent(context, LinkAccountSuccessActivity::class.java).apply {
                // The key must stay equal to the one read in onCreate, or the title is formatted
                // with null.
                putExtra("EMAIL_EXTRA", email)
            }
        }
    }
}
