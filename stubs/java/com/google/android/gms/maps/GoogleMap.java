/*
 * Offers only markers, circles, camera, info windows and my location, without the library's
 * polylines, polygons or click listeners, and keeps that state in package fields for the MapView
 * to read.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for play-services-maps' GoogleMap (the library needs Google Play services): keeps the
 * markers, circles, camera and info window adapter the app sets, for its MapView to draw. Camera
 * animations end at once. With my location on, the platform LocationManager's fixes (its newest
 * last known one first) go to the my-location listener and are drawn as a dot.
 */
public final class GoogleMap {
  public interface OnMyLocationChangeListener {
    void onMyLocationChange(Location location);
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  final Map<Marker, MarkerOptions> markers = new LinkedHashMap<>();
  final Map<Circle, CircleOptions> circles = new LinkedHashMap<>();
  InfoWindowAdapter infoWindowAdapter;
  Location myLocation;

  private final MapView view;
  private final UiSettings uiSettings = new UiSettings();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
  private boolean myLocationEnabled;
  private OnMyLocationChangeListener myLocationListener;
  private final LocationListener locationListener = this::onMyLocation;

  GoogleMap(MapView view) {
    this.view = view;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(markers, view, options);
    markers.put(marker, options);
    view.invalidate();
    return marker;
  }

  public Circle addCircle(CircleOptions options) {
    Circle circle = new Circle(circles, view);
    circles.put(circle, options);
    view.invalidate();
    return circle;
  }

  public void moveCamera(CameraUpdate update) {
    camera = update.positionFor(view.getResources().getDisplayMetrics().density);
    view.invalidate();
  }

  /**
   * onFinish runs before this returns and onCancel never does, while the library animates and
   * calls back later on the UI thread.
   */
  public void animateCamera(CameraUpdate update, CancelableCallback callback) {
    moveCamera(update);
    callback.onFinish();
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public Projection getProjection() {
    return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
    view.invalidate();
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setMyLocationEnabled(boolean enabled) {
    stopMyLocation();
    myLocationEnabled = enabled;
    if (!enabled) return;
    LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
    Location newest = null;
    for (String provider : manager.getProviders(true)) {
      Location last = manager.getLastKnownLocation(provider);
      if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
      manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper());
    }
    // Reported after the caller's setup, as a fix that arrives from the provider would be.
    final Location known = newest;
    if (known != null) view.post(() -> onMyLocation(known));
  }

  public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    myLocationListener = listener;
  }

  void stopMyLocation() {
    if (!myLocationEnabled) return;
    ((LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    myLocation = null;
  }

  private void onMyLocation(Location location) {
    if (!myLocationEnabled) return;
    myLocation = location;
    if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
    view.invalidate();
  }
}
