package nl.mivemex.account.link;

import app.accountlink.AccountLinkView;

import W6.b_2;

import android.app.Activity;

/**
 * Exposes the account-link presenter from LinkAccountViewProvider.provider as a static
 * per-activity factory.
 */
public final class LinkAccountActivityProvider implements b_2<AccountLinkView> {
  public static AccountLinkView provideLinkAccountPresenter(Activity activity) {
    return W6.e_2.d(LinkAccountViewProvider.provider.provideLinkAccountPresenter(activity));
  }
}
