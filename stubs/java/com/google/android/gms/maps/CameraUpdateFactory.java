/*
 * Only two updates exist here, and fitted zoom is capped at a fixed 21; the library also offers
 * newLatLng, zoomIn, zoomOut and newCameraPosition.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for play-services-maps' CameraUpdateFactory (the library needs Google Play services):
 * a point at a zoom, or the bounds centred and fitted into a width and height less the padding.
 */
public final class CameraUpdateFactory {
  private static final float MAX_ZOOM = 21f;

  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
    return new CameraUpdate() {
      @Override
      CameraPosition positionFor(float density) {
        return new CameraPosition(latLng, zoom);
      }
    };
  }

  public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
    return new CameraUpdate() {
      @Override
      CameraPosition positionFor(float density) {
        double west = Projection.worldX(bounds.southwest.longitude);
        double east = Projection.worldX(bounds.northeast.longitude);
        double north = Projection.worldY(bounds.northeast.latitude);
        double south = Projection.worldY(bounds.southwest.latitude);
        LatLng centre = Projection.fromWorld((west + east) / 2, (north + south) / 2);
        double worldPixels = Math.min((width - 2.0 * padding) / (east - west), (height - 2.0 * padding) / (south - north));
        double zoom = Math.log(worldPixels / (Projection.WORLD_DP * density)) / Math.log(2);
        return new CameraPosition(centre, (float) Math.min(MAX_ZOOM, zoom));
      }
    };
  }
}
