/*
 * Static helper that fetches the region area extra provider for an activity.
 */
package nl.mivemex.action.details;

import app.geo.Area;

import app.base.Provider;

import dagger.internal.Preconditions;

import android.app.Activity;

/**
 * A static factory that obtains the region area from ActionDetailsDependencies.providers for the
 * given activity.
 */
public final class ActionDetailsRegionAreaProvider {
  /**
   * Returns a Provider of Area, not an Area; a null from getRegionAreaExtra throws
   * NullPointerException.
   */
  public static Provider<Area> provideRegionArea(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.getRegionAreaExtra(activity));
  }
}
