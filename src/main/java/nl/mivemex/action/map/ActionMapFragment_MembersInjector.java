/*
 * Static setters that store a CallNavigator and a ViewModelProvider.Factory into an
 * ActionMapFragment's fields, each assigning the argument as given, null included.
 */
package nl.mivemex.action.map;

import app.navigation.CallNavigator;


import androidx.lifecycle.ViewModelProvider;

public final class ActionMapFragment_MembersInjector {
  public static void injectCallNavigator(ActionMapFragment instance, CallNavigator callNavigator) {
    instance.callNavigator = callNavigator;
  }

  public static void injectViewModelFactory(ActionMapFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
