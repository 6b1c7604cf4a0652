package nl.mivemex.region.addoredit;

import K6.a_2;

import androidx.lifecycle.b0_2;

import app.region.CreateRegionAnalytics;

/**
 * Static setters for addRegionTracker, navigator and viewModelFactory; those
 * AddOrEditRegionActivity fields must stay visible to this package for the assignments to compile.
 */
public final class AddOrEditRegionActivity_MembersInjector implements a_2<AddOrEditRegionActivity> {
  public static void injectViewModelFactory(AddOrEditRegionActivity instance, CreateRegionAnalytics viewModelFactory) {
    instance.addRegionTracker = viewModelFactory;
  }
  
  public static void injectAndroidInjector(AddOrEditRegionActivity instance, AddOrEditActionHandler androidInjector) {
    instance.navigator = androidInjector;
  }
  
  public static void injectDefaultViewModelFactory(AddOrEditRegionActivity instance,
      b0_2.c_2 defaultViewModelFactory) {
    instance.viewModelFactory = defaultViewModelFactory;
  }
}
