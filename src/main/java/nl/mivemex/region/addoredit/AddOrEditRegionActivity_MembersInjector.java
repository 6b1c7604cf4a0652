package nl.mivemex.region.addoredit;

import androidx.lifecycle.ViewModelProvider;

import app.region.CreateRegionAnalytics;

/**
 * Static setters for addRegionTracker, navigator and viewModelFactory; those
 * AddOrEditRegionActivity fields must stay visible to this package for the assignments to compile.
 */
public final class AddOrEditRegionActivity_MembersInjector {
  public static void injectViewModelFactory(AddOrEditRegionActivity instance, CreateRegionAnalytics viewModelFactory) {
    instance.addRegionTracker = viewModelFactory;
  }
  
  public static void injectAndroidInjector(AddOrEditRegionActivity instance, AddOrEditActionHandler androidInjector) {
    instance.navigator = androidInjector;
  }
  
  public static void injectDefaultViewModelFactory(AddOrEditRegionActivity instance,
      ViewModelProvider.Factory defaultViewModelFactory) {
    instance.viewModelFactory = defaultViewModelFactory;
  }
}
