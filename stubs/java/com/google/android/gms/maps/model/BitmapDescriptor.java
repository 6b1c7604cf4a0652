package com.google.android.gms.maps.model;

/** Stand-in for play-services-maps' BitmapDescriptor (the library needs Google Play services): a drawable resource. */
public final class BitmapDescriptor {
  private final int resourceId;

  BitmapDescriptor(int resourceId) {
    this.resourceId = resourceId;
  }

  /** For the stand-in's MapView, which draws the marker with this resource. */
  public int getResourceId() {
    return resourceId;
  }
}
