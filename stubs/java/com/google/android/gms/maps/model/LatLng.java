package com.google.android.gms.maps.model;

/** Stand-in for play-services-maps' LatLng (the library needs Google Play services): a point in degrees. */
public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    // Stored as given; the library's LatLng clamps latitude to -90..90 and wraps longitude into
    // -180..180.
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
