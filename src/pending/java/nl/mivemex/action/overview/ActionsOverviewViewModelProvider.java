package nl.mivemex.action.overview;

import actionlist.SharedActiveActions;

import providers.Provider;
import providers.ProviderUtils;

/**
 * Takes no input. Each call asks OverviewModule's single INSTANCE for a SharedActiveActions.
 */
public final class ActionsOverviewViewModelProvider implements Provider<SharedActiveActions> {
  public static SharedActiveActions provideViewModel() {
    // A null from the module is not passed on silently; it goes through checkNotNullFromProvides.
    return ProviderUtils.checkNotNullFromProvides(OverviewModule.INSTANCE.provideSharedActiveActions());
  }
}
