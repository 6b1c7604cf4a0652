package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-maps' MapView (the library needs Google Play services): a plain map on a
 * solid background, its circles and marker icons placed by the camera's Projection, a marker's info
 * window above it and the user's location as a dot. The map is ready once the view has a size (the
 * app's camera fits need it): at once when laid out, otherwise just after its first layout.
 */
public class MapView extends FrameLayout {
  private static final int LAND = 0xFFE8E4DA;
  private static final int MY_LOCATION = 0xFF4285F4;

  private final GoogleMap map = new GoogleMap(this);
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    setBackgroundColor(LAND);
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (isLaidOut()) {
      callback.onMapReady(map);
    } else {
      waiting.add(callback);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (waiting.isEmpty()) return;
    final List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
    waiting.clear();
    // Posted, so the app's callbacks change views after this layout pass rather than inside it.
    post(() -> {
      for (OnMapReadyCallback callback : ready) callback.onMapReady(map);
    });
  }

  // The stand-in keeps no state across these: there are no tiles to load, pause or save.
  public void onCreate(Bundle savedInstanceState) {
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onLowMemory() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public void onDestroy() {
    map.stopMyLocation();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Projection projection = map.getProjection();
    for (CircleOptions circle : map.circles.values()) {
      Point centre = projection.toScreenLocation(circle.getCenter());
      float radius = (float) (circle.getRadius() * projection.pixelsPerMeter(circle.getCenter().latitude));
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(circle.getFillColor());
      canvas.drawCircle(centre.x, centre.y, radius, paint);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(circle.getStrokeWidth());
      paint.setColor(circle.getStrokeColor());
      canvas.drawCircle(centre.x, centre.y, radius, paint);
    }
    for (Map.Entry<Marker, MarkerOptions> entry : map.markers.entrySet()) {
      MarkerOptions options = entry.getValue();
      Point point = projection.toScreenLocation(options.getPosition());
      // A marker needs an icon here, since only getIcon's drawable resource is drawn; the library
      // draws its default pin when no icon is set.
      Drawable icon = getContext().getDrawable(options.getIcon().getResourceId());
      int left = point.x - Math.round(options.getAnchorU() * icon.getIntrinsicWidth());
      int top = point.y - Math.round(options.getAnchorV() * icon.getIntrinsicHeight());
      icon.setBounds(left, top, left + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
      icon.draw(canvas);
      if (entry.getKey().isInfoWindowShown()) drawInfoWindow(canvas, entry.getKey(), point.x, top);
    }
    if (map.myLocation != null) {
      Point point = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(MY_LOCATION);
      // A plain dot with a 6 dp radius; the library's my-location layer also draws a circle for
      // the fix's accuracy.
      canvas.drawCircle(point.x, point.y, 6 * getResources().getDisplayMetrics().density, paint);
    }
  }

  /** The adapter's window, or its contents (else the title) in a white frame, centred above [top]. */
  private void drawInfoWindow(Canvas canvas, Marker marker, int centreX, int top) {
    GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
    View window = adapter == null ? null : adapter.getInfoWindow(marker);
    if (window == null) {
      View contents = adapter == null ? null : adapter.getInfoContents(marker);
      if (contents == null) {
        TextView title = new TextView(getContext());
        title.setText(marker.getTitle());
        contents = title;
      }
      FrameLayout frame = new FrameLayout(getContext());
      int padding = Math.round(8 * getResources().getDisplayMetrics().density);
      frame.setPadding(padding, padding, padding, padding);
      frame.setBackgroundColor(Color.WHITE);
      frame.addView(contents);
      window = frame;
    }
    window.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    canvas.save();
    canvas.translate(centreX - window.getMeasuredWidth() / 2f, top - window.getMeasuredHeight());
    window.draw(canvas);
    canvas.restore();
  }
}
