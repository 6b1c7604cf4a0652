/*
 * Static setters that store a BackgroundLocationTutorialNavigator and a ViewModelProvider.Factory
 * into a BackgroundLocationTutorialActivity's fields, assigning each argument as given.
 */
package nl.mivemex.backgroundlocation;

import androidx.lifecycle.ViewModelProvider;

public final class BackgroundLocationTutorialActivity_MembersInjector {
  public static void injectNavigator(BackgroundLocationTutorialActivity instance, BackgroundLocationTutorialNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(BackgroundLocationTutorialActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
