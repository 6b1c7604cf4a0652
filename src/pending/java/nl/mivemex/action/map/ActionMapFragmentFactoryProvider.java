package nl.mivemex.action.map;

import action.ActionState;

import providers.Provider;
import providers.ProviderUtils;

import state.StateSource;

import androidx.fragment.app.Fragment;

/**
 * Supplies the StateSource from the fragment passed in, not from any stored state.
 */
public final class ActionMapFragmentFactoryProvider implements Provider<StateSource<ActionState>> {
  public static StateSource<ActionState> provideStateSource(Fragment fragment) {
    // The value read from the fragment goes through checkNotNullFromProvides before it is
    // returned.
    return ProviderUtils.checkNotNullFromProvides(ActionMapStateReader.Companion.readState(fragment));
  }
}
