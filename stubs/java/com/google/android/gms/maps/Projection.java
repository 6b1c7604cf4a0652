package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for play-services-maps' Projection (the library needs Google Play services): Web Mercator,
 * the world 256 dp wide at zoom 0 and twice as wide at each zoom step, the camera target at the
 * centre of the map view.
 */
public final class Projection {
  static final double WORLD_DP = 256;
  private static final double EARTH_RADIUS_METERS = 6_371_009.0;

  private final CameraPosition camera;
  private final int width;
  private final int height;
  private final double worldPixels;

  Projection(CameraPosition camera, int width, int height, float density) {
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.worldPixels = WORLD_DP * density * Math.pow(2, camera.zoom);
  }

  /**
   * Only target and zoom are followed; the library's Projection also turns and skews points by the
   * camera's bearing and tilt, which this CameraPosition does not carry.
   */
  public Point toScreenLocation(LatLng location) {
    double x = (worldX(location.longitude) - worldX(camera.target.longitude)) * worldPixels + width / 2.0;
    double y = (worldY(location.latitude) - worldY(camera.target.latitude)) * worldPixels + height / 2.0;
    return new Point((int) Math.round(x), (int) Math.round(y));
  }

  /** Screen pixels per metre on the ground at [latitude]. */
  double pixelsPerMeter(double latitude) {
    return worldPixels / (2 * Math.PI * EARTH_RADIUS_METERS * Math.cos(Math.toRadians(latitude)));
  }

  /** 0 at 180° west to 1 at 180° east. */
  static double worldX(double longitude) {
    return (longitude + 180) / 360;
  }

  /** 0 at the top of the Mercator square (85° north) to 1 at its bottom. */
  static double worldY(double latitude) {
    double sin = Math.sin(Math.toRadians(latitude));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  static LatLng fromWorld(double x, double y) {
    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
  }
}
