package nl.mivemex.account.link;

import app.accountlink.AccountLinkView;

import dagger.internal.Preconditions;

import android.app.Activity;

/**
 * Exposes the account-link view from LinkAccountViewProvider.asLinkAccountView as a static
 * per-activity factory.
 */
public final class LinkAccountActivityProvider {
  public static AccountLinkView provideLinkAccountView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(LinkAccountViewProvider.Companion.asLinkAccountView(activity));
  }
}
