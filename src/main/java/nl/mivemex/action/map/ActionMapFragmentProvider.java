/*
 * Static helper that reads the action map state provider from a fragment through
 * ActionMapStateReader's companion, keeping nothing between calls.
 */
package nl.mivemex.action.map;

import action.ActionState;

import app.base.Provider;

import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

/**
 * Supplies the action map state from the fragment passed in, not from any stored state.
 */
public final class ActionMapFragmentProvider {
  public static Provider<ActionState> provideActionMapState(Fragment fragment) {
    // The value read from the fragment goes through checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(ActionMapStateReader.Companion.getActionMapState(fragment));
  }
}
