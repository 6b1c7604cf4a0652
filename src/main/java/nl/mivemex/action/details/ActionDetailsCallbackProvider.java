package nl.mivemex.action.details;

import app.geo.Area;

import app.base.Provider;

import dagger.internal.Preconditions;

import android.app.Activity;

/**
 * A static factory that obtains the area callback from ActionDetailsDependencies.providers for the
 * given activity.
 */
public final class ActionDetailsCallbackProvider {
  public static Provider<Area> provideActionDetailsCallback(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.getRegionAreaExtra(activity));
  }
}
