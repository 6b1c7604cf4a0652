/*
 * Static helper that fetches the action extra provider for an activity and refuses a null result.
 */
package nl.mivemex.action.details;

import action.ui.ActionUIModel;

import app.base.Provider;

import dagger.internal.Preconditions;

import android.app.Activity;

/**
 * A static factory that takes the action extra from
 * ActionDetailsDependencies.providers for the given activity.
 */
public final class ActionDetailsActionProvider {
  /**
   * checkNotNullFromProvides throws NullPointerException when getActionExtra returns null, so
   * callers never receive null here.
   */
  public static Provider<ActionUIModel> provideAction(
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.getActionExtra(activity));
  }
}
