/*
 * Contract for injecting an ActionsOverviewFragment; HiltActionsOverviewFragment.inject() casts
 * its component to this interface.
 */
package nl.mivemex.action.overview;

public interface ActionsOverviewFragmentInjector {
  void injectActionsOverviewFragment(ActionsOverviewFragment actionsOverviewFragment);
}
