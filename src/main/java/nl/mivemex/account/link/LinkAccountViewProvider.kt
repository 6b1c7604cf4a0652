/*
 * Casts the activity to the link-account view; any other activity type throws ClassCastException.
 */
package nl.mivemex.account.link

import android.app.Activity
import app.accountlink.AccountLinkView

interface LinkAccountViewProvider {

    companion object {
        fun asLinkAccountView(activity: Activity): AccountLinkView =
            activity as LinkAccountActivity
    }
}
