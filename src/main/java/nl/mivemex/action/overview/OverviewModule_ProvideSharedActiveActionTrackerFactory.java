/*
 * Dagger factory for the shared active-actions tracker; the instance get and the static method
 * share one path into OverviewModule's companion.
 */
package nl.mivemex.action.overview;

import actionlist.SharedActiveActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no input. Each call asks OverviewModule's companion for a new SharedActiveActions; the
 * component keeps the one it makes.
 */
public final class OverviewModule_ProvideSharedActiveActionTrackerFactory implements Factory<SharedActiveActions> {
  /**
   * Delegates to the static method so both ways of obtaining the tracker behave the same.
   */
  @Override
  public SharedActiveActions get() {
    return provideSharedActiveActionTracker();
  }

  public static SharedActiveActions provideSharedActiveActionTracker() {
    // A null from the module is not passed on silently; it goes through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OverviewModule.Companion.provideSharedActiveActionTracker());
  }
}
