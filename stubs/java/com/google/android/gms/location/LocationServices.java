/*
 * Only the fused client is offered here.
 */
package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for play-services-location's LocationServices: the real fused provider needs Google
 * Play services on the device, so this one hands out a client that reads the platform
 * LocationManager.
 */
public final class LocationServices {
  private LocationServices() {
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context);
  }
}
