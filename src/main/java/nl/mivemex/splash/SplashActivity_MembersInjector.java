/*
 * Writes each dependency directly into a SplashActivity field. The setters can be called in any
 * order, each overwrites only its own field, and none checks for null.
 */
package nl.mivemex.splash;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.SplashAnalytics;

public final class SplashActivity_MembersInjector {

  public static void injectStartScreenResolver(SplashActivity instance,
      StartScreenResolver startScreenResolver) {
    instance.startScreenResolver = startScreenResolver;
  }

  public static void injectSplashAnalytics(SplashActivity instance,
      SplashAnalytics splashAnalytics) {
    instance.splashAnalytics = splashAnalytics;
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
