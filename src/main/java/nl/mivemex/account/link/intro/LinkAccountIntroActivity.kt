/*
 * Shows the intro screen for linking an account, with a toolbar whose navigation icon acts as back
 * and a button that opens the linking screen. The linking screen is started for a result with
 * request code 1. When that request comes back with RESULT_OK, this screen finishes as well. Any
 * other result goes to the base class handling. Other screens open this one through
 * Launcher.createIntent.
 */
package nl.mivemex.account.link.intro

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import nl.mivemex.R
import nl.mivemex.account.link.LinkAccountActivity
import nl.mivemex.databinding.ActivityLinkAccountIntroBinding

class LinkAccountIntroActivity : BaseLinkAccountIntroActivity(R.layout.activity_link_account_intro) {

    /**
     * The binding is bound to views that already exist rather than inflated, so setContentView
     * below receives that bound root.
     */
    private val ui by viewBinding(ActivityLinkAccountIntroBinding::class.java, CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ui.root)
        setupToolbar()
        setupContinueButton()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1 is the request code used by startLinking
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Closing here as well means a successful link does not leave the user on the intro
            // screen.
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // ------------------------------------------------------
    // region setup
    // ------------------------------------------------------

    private fun setupToolbar() {
        setSupportActionBar(ui.toolbar)
        // Tapping the toolbar's navigation icon runs the same path as the system back action.
        ui.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    @Suppress("DEPRECATION")
    private fun setupContinueButton() {
        ui.linkAccountButton.setOnClickListener { startLinking() }
    }

    // ------------------------------------------------------
    // endregion
    // region actions
    // ------------------------------------------------------

    fun startLinking() {
        // The request code 1 must match the check in onActivityResult, or a successful link would
        // leave this screen open.
        startActivityForResult(LinkAccountActivity.createIntent(this), 1)
    }

    // ------------------------------------------------------
    // endregion
    // region companion object
    // ------------------------------------------------------

    companion object Launcher {

        /**
         * The intent carries no extras, so this screen needs no input from its caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LinkAccountIntroActivity::class.java)
        }
    }
}
