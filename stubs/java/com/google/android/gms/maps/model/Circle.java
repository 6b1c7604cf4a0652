package com.google.android.gms.maps.model;

import android.view.View;
import java.util.Map;

/** Stand-in for play-services-maps' Circle (the library needs Google Play services): a circle on the stand-in map. */
public final class Circle {
  private final Map<Circle, ?> circles;
  private final View mapView;

  public Circle(Map<Circle, ?> circles, View mapView) {
    this.circles = circles;
    this.mapView = mapView;
  }

  public void remove() {
    circles.remove(this);
    mapView.invalidate();
  }
}
