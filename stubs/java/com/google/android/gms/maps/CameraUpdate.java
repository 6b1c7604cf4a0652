package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for play-services-maps' CameraUpdate (the library needs Google Play services): the camera
 * position a move leads to, given the screen density (the world's size in pixels depends on it).
 */
public abstract class CameraUpdate {
  CameraUpdate() {
  }

  abstract CameraPosition positionFor(float density);
}
