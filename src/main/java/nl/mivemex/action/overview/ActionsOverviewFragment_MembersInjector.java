/*
 * Static setters that each write one dependency, an ActionListAnalytics, a CreateRegionAnalytics,
 * an ActionsOverviewNavigator or a ViewModelProvider.Factory, into the matching field of an
 * ActionsOverviewFragment. Each assigns its argument directly, so a null argument leaves the field
 * null, and the setters depend on no call order.
 */
package nl.mivemex.action.overview;

import actionlist.ActionListAnalytics;

import androidx.lifecycle.ViewModelProvider;

import app.region.CreateRegionAnalytics;

public final class ActionsOverviewFragment_MembersInjector {
  public static void injectActionsOverviewTracker(ActionsOverviewFragment instance,
      ActionListAnalytics actionsOverviewTracker) {
    instance.actionsOverviewTracker = actionsOverviewTracker;
  }

  public static void injectAddRegionTracker(ActionsOverviewFragment instance,
      CreateRegionAnalytics addRegionTracker) {
    instance.addRegionTracker = addRegionTracker;
  }

  public static void injectNavigator(ActionsOverviewFragment instance, ActionsOverviewNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(ActionsOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
