package nl.mivemex.action.details;

import action.ui.ActionUIModel;

import app.base.Provider;

import dagger.internal.Preconditions;

import android.app.Activity;

/**
 * A static factory that takes the action details presenter from
 * ActionDetailsDependencies.providers for the given activity.
 */
public final class ActionDetailsPresenterProvider {
  public static Provider<ActionUIModel> provideActionDetailsPresenter(
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.getActionExtra(activity));
  }
}
