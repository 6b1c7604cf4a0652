package com.google.android.gms.maps.model;

/**
 * Stand-in for play-services-maps' MarkerOptions (the library needs Google Play services): where a
 * marker stands, its icon, the icon's anchor (default: bottom centre) and its title.
 */
public final class MarkerOptions {
  private LatLng position;
  private BitmapDescriptor icon;
  private float anchorU = 0.5f;
  private float anchorV = 1f;
  private String title;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions anchor(float u, float v) {
    anchorU = u;
    anchorV = v;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public float getAnchorU() {
    return anchorU;
  }

  public float getAnchorV() {
    return anchorV;
  }

  public String getTitle() {
    return title;
  }
}
