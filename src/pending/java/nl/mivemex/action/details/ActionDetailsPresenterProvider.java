package nl.mivemex.action.details;

import action.ui.ActionUIModel;

import W6.b_2;
import W6.e_2;

import android.app.Activity;

/**
 * A static factory that takes the action details presenter from
 * ActionDetailsDependencies.providers for the given activity.
 */
public final class ActionDetailsPresenterProvider implements b_2<ba.b_2<ActionUIModel>> {
  public static ba.b_2<ActionUIModel> provideActionDetailsPresenter(
      Activity activity) {
    return e_2.d(ActionDetailsDependencies.providers.provideActionDetailsPresenter(activity));
  }
}
