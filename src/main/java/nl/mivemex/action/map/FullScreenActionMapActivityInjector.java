/*
 * Contract for injecting a FullScreenActionMapActivity; HiltFullScreenActionMapActivity.inject()
 * casts its component to this interface.
 */
package nl.mivemex.action.map;

public interface FullScreenActionMapActivityInjector {
  void injectFullScreenActionMapActivity(FullScreenActionMapActivity fullScreenActionMapActivity);
}
