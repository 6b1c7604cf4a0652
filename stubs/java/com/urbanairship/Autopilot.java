package com.urbanairship;

import android.content.Context;

/**
 * Stand-in for Airship's Autopilot (urbanairship-core is not served by the registry): supplies the
 * config options and is told when the stand-in UAirship is ready.
 */
public class Autopilot implements UAirship.OnReadyCallback {
  public AirshipConfigOptions createAirshipConfigOptions(Context context) {
    return null;
  }

  @Override
  public void onAirshipReady(UAirship airship) {
  }
}
