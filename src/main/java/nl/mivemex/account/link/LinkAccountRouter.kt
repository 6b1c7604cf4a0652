/*
 * Opens the success screen for the linked e-mail only when some activity resolves the intent;
 * otherwise a toast is shown and the form stays open.
 */
package nl.mivemex.account.link

import android.app.Activity
import app.accountlink.AccountLinkNavigator
import nl.mivemex.R
import nl.mivemex.account.link.success.LinkAccountSuccessActivity
import app.util.canResolveIntent
import app.util.showToast

class LinkAccountRouter(private val activity: Activity) : AccountLinkNavigator {

    override fun openLinkSuccess(email: String) {
        val intent = LinkAccountSuccessActivity.createIntent(activity, email)

        if (intent.canResolveIntent(activity)) {
            activity.startActivity(intent)
            // RESULT_OK is set before finish so the caller receives it, and finishing keeps back
            // navigation from returning to the form.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.showToast(R.string.error_link_account_success_not_found)
        }
    }
}
