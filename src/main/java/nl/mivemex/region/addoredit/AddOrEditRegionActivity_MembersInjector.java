/*
 * Static setters that put one dependency each into an AddOrEditRegionActivity field: the region
 * tracker, the navigator and the ViewModel factory. Values are assigned as given, with no null
 * check, replacing whatever the field held.
 */
package nl.mivemex.region.addoredit;

import androidx.lifecycle.ViewModelProvider;

import app.region.CreateRegionAnalytics;

public final class AddOrEditRegionActivity_MembersInjector {
  public static void injectAddRegionTracker(AddOrEditRegionActivity instance, CreateRegionAnalytics addRegionTracker) {
    instance.addRegionTracker = addRegionTracker;
  }
  
  public static void injectNavigator(AddOrEditRegionActivity instance, AddOrEditActionHandler navigator) {
    instance.navigator = navigator;
  }
  
  public static void injectViewModelFactory(AddOrEditRegionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
