package com.google.android.gms.maps.model;

import android.view.View;
import java.util.Map;

/**
 * Stand-in for play-services-maps' Marker (the library needs Google Play services): a marker on the
 * stand-in map; removing it or showing its info window redraws the map view.
 */
public final class Marker {
  private final Map<Marker, ?> markers;
  private final View mapView;
  private final String title;
  private boolean infoWindowShown;

  public Marker(Map<Marker, ?> markers, View mapView, MarkerOptions options) {
    this.markers = markers;
    this.mapView = mapView;
    this.title = options.getTitle();
  }

  public String getTitle() {
    return title;
  }

  public void remove() {
    markers.remove(this);
    mapView.invalidate();
  }

  public void showInfoWindow() {
    // Other markers' windows stay shown; the library shows one info window at a time.
    infoWindowShown = true;
    mapView.invalidate();
  }

  public void hideInfoWindow() {
    infoWindowShown = false;
    mapView.invalidate();
  }

  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }
}
