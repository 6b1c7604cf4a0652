package nl.mivemex.splash;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.SplashAnalytics;

/**
 * Each method assigns one field directly, so these fields of SplashActivity cannot be private.
 */
public final class SplashActivity_MembersInjector {

  public static void injectPrimaryDependency(SplashActivity instance,
      PrimaryDependency primaryDependency) {
    instance.primaryDependency = primaryDependency;
  }

  public static void injectSecondaryDependency(SplashActivity instance,
      SplashAnalytics secondaryDependency) {
    instance.secondaryDependency = secondaryDependency;
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
