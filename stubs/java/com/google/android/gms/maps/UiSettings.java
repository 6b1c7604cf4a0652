package com.google.android.gms.maps;

/**
 * Stand-in for play-services-maps' UiSettings (the library needs Google Play services): the switches
 * are kept; the stand-in map draws no compass or toolbar and takes no gestures either way.
 */
public final class UiSettings {
  private boolean compassEnabled = true;
  private boolean mapToolbarEnabled = true;
  private boolean allGesturesEnabled = true;

  UiSettings() {
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbarEnabled = enabled;
  }

  public void setAllGesturesEnabled(boolean enabled) {
    allGesturesEnabled = enabled;
  }
}
