/*
 * Lets SplashActivityBase.inject pass a SplashActivity to its component for field injection.
 */
package nl.mivemex.splash;

public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity activity);
}
