package com.google.android.gms.maps.model;

/** Stand-in for play-services-maps' CameraPosition (the library needs Google Play services): centre and zoom. */
public final class CameraPosition {
  public final LatLng target;
  public final float zoom;

  public CameraPosition(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }
}
