/*
 * Contract for injecting a BackgroundLocationTutorialActivity;
 * HiltBackgroundLocationTutorialActivity.inject() casts its component to this interface.
 */
package nl.mivemex.backgroundlocation;

public interface BackgroundLocationTutorialActivityInjector {
  void injectBackgroundLocationTutorialActivity(
      BackgroundLocationTutorialActivity backgroundLocationTutorialActivity);
}
