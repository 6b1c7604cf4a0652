package com.google.android.gms.maps;

/** Stand-in for play-services-maps' OnMapReadyCallback (the library needs Google Play services). */
public interface OnMapReadyCallback {
  void onMapReady(GoogleMap map);
}
