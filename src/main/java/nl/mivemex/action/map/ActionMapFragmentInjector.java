/*
 * Contract for injecting an ActionMapFragment; HiltActionMapFragment.inject() casts its component
 * to this interface.
 */
package nl.mivemex.action.map;

public interface ActionMapFragmentInjector {
  void injectActionMapFragment(ActionMapFragment actionMapFragment);
}
