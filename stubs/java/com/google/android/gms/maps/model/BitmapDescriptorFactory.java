package com.google.android.gms.maps.model;

/** Stand-in for play-services-maps' BitmapDescriptorFactory (the library needs Google Play services). */
public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {
  }

  /**
   * Works at any time here; the library's factory fails until the Maps SDK has been initialised.
   */
  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(resourceId);
  }
}
