/*
 * Draws an action's location on a Google map, either as a full details view or as a compact
 * preview. whenMapReady fetches the GoogleMap once and caches it in map. Until then, every drawing
 * call skips its overlays, because each one goes through map?.let. showDetails and showPreview
 * both clear the previous overlays, add new ones chosen by action type and active state, and move
 * the camera when the view has a size. Details turn gestures on and hide the highlight view, while
 * the preview turns gestures off, colours the highlight view and fades the map in.
 */
package nl.mivemex.action.map

import action.ActionState
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.geo.Location
import app.android.boundingBoxAround
import app.android.bounds
import app.android.highlightLocation
import app.android.moveToDefaultLocation
import app.android.pointsAround
import app.android.toLatLng
import app.action.ActionType
import nl.mivemex.R
import nl.mivemex.generic.widget.MapHighlight
import timber.log.Timber
import ui.highlightColor

class ActionMapController(
    private val mapView: MapView,
    private val mapHighlightView: MapHighlight,
) : LifecycleObserver {
    /**
     * Only showPreview uses this, to fade the map in when it is not yet visible.
     */
    private val mapViewFader = MapViewFader(mapView)

    /**
     * Stays null until the getMapAsync callback in whenMapReady runs. While it is null, every
     * overlay and camera step is skipped.
     */
    private var map: GoogleMap? = null

    /**
     * Overlays at the action's own location. They are replaced on each showDetails or showPreview
     * call.
     */
    private var marker: Marker? = null
    private var circle: Circle? = null

    /**
     * Overlays at the region location. Only showDetails sets them, and only when both the region
     * location and the region radius are present.
     */
    private var endMarker: Marker? = null
    private var endCircle: Circle? = null

    /**
     * Removes each overlay from the map and drops its reference, so the next show call starts from
     * an empty map. Null fields are skipped, so this also works before anything was drawn.
     */
    private fun clearOverlays() {
        marker?.remove()
        marker = null
        circle?.remove()
        circle = null
        endMarker?.remove()
        endMarker = null
        endCircle?.remove()
        endCircle = null
    }

    /**
     * The stroke width comes from a dimension resource, and both colours are resolved through the
     * map view's context. The radius is widened to Double because CircleOptions takes metres as a
     * double.
     */
    private fun createCircle(
        map: GoogleMap,
        location: Location,
        radiusInMeters: Long,
        @ColorRes strokeColorRes: Int,
        @ColorRes fillColorRes: Int,
    ): Circle {
        return map.addCircle(
            CircleOptions()
                .center(location.toLatLng())
                .radius(radiusInMeters.toDouble())
                .strokeWidth(context.resources.getDimensionPixelSize(R.dimen.map_default_stroke_width).toFloat())
                .strokeColor(ContextCompat.getColor(context, strokeColorRes))
                .fillColor(ContextCompat.getColor(context, fillColorRes)),
        )
    }

    private fun createMarker(
        map: GoogleMap,
        location: Location,
        @DrawableRes drawableRes: Int,
    ): Marker? {
        // Anchor (0.5, 0.5) centres the icon on the location instead of placing its bottom edge
        // there. addMarker can return null, in which case the field that receives it stays null.
        return map.addMarker(
            MarkerOptions()
                .position(location.toLatLng())
                .icon(BitmapDescriptorFactory.fromResource(drawableRes)).anchor(0.5f, 0.5f),
        )
    }

    /**
     * Draws nothing unless whenMapReady has already delivered the map, but the map view is made
     * visible either way.
     */
    fun showDetails(actionDetails: ActionState.ActionDetails) {
        clearOverlays()
        // Hidden because details use real map overlays rather than the highlight view that
        // showPreview relies on.
        mapHighlightView.visibility = View.GONE

        // Any other action type draws no marker or circle here. The camera move and region
        // overlays below still apply to it.
        when (actionDetails.actionType) {
            ActionType.NORMAL -> {
                showStyledMarker(
                    location = actionDetails.actionLocation,
                    active = actionDetails.actionIsActive,
                )
                showStyledCircle(
                    location = actionDetails.actionLocation,
                    radiusInMeters = actionDetails.actionRadiusInMeters,
                    active = actionDetails.actionIsActive,
                )
            }

            // Child alarms always use the active marker and start colours, whatever actionIsActive
            // says.
            ActionType.CHILD_ALARM -> {
                showMarker(actionDetails.actionLocation)
                showCircle(actionDetails.actionLocation, actionDetails.actionRadiusInMeters)
            }

            // For DBO, the circle uses the fixed DBO_RADIUS_IN_METERS instead of
            // actionRadiusInMeters.
            ActionType.DBO -> {
                showStyledMarker(
                    location = actionDetails.actionLocation,
                    active = actionDetails.actionIsActive,
                )
                showStyledCircle(
                    location = actionDetails.actionLocation,
                    radiusInMeters = DBO_RADIUS_IN_METERS,
                    active = actionDetails.actionIsActive,
                )
            }

            else -> {}
        }
        // The camera moves only when createBoundsUpdate returns an update. Gestures are re-enabled
        // after disableUiControls or a preview turned them off.
        map?.let { map ->
            createBoundsUpdate(actionDetails)?.let { map.moveCamera(it) }
            map.uiSettings.setAllGesturesEnabled(true)
        }

        mapView.visibility = View.VISIBLE

        // Both the region location and the radius must be non-null. Otherwise the end overlays
        // stay null after clearOverlays.
        actionDetails.actionRegionLocation?.let { regionLocation ->
            actionDetails.actionRegionRadiusInMeters?.let { radiusInMeters ->
                endMarker = map?.let {
                    createMarker(
                        map = it,
                        location = regionLocation,
                        drawableRes = R.drawable.marker2_end,
                    )
                }
                endCircle = map?.let {
                    createCircle(
                        map = it,
                        location = regionLocation,
                        radiusInMeters = radiusInMeters,
                        strokeColorRes = R.color.map_end_stroke,
                        fillColorRes = R.color.map_end_fill,
                    )
                }
            }
        }
    }

    /**
     * Active actions get marker2, and inactive ones get marker2_future.
     */
    private fun showStyledMarker(location: Location, active: Boolean) {
        marker =
            if (active) {
                map?.let { createMarker(map = it, location = location, drawableRes = R.drawable.marker2) }
            } else {
                map?.let { createMarker(map = it, location = location, drawableRes = R.drawable.marker2_future) }
            }
    }

    private fun showMarker(location: Location) {
        marker = map?.let { createMarker(map = it, location = location, drawableRes = R.drawable.marker2) }
    }

    /**
     * Active actions use the start colours, and inactive ones use the future colours.
     */
    private fun showStyledCircle(
        location: Location,
        radiusInMeters: Long,
        active: Boolean,
    ) {
        circle =
            if (active) {
                map?.let {
                    createCircle(it, location, radiusInMeters, R.color.map_start_stroke, R.color.map_start_fill)
                }
            } else {
                map?.let {
                    createCircle(it, location, radiusInMeters, R.color.map_future_stroke, R.color.map_future_fill)
                }
            }
    }

    private fun showCircle(location: Location, radiusInMeters: Long) {
        circle =
            map?.let {
                createCircle(it, location, radiusInMeters, R.color.map_start_stroke, R.color.map_start_fill)
            }
    }

    // Fits the action area and, when present, the region area into the map.
    private fun createBoundsUpdate(details: ActionState.ActionDetails): CameraUpdate? {
        // Zero width or height means the view has not been laid out yet. Returning null makes
        // showDetails skip the camera move.
        if (mapView.width == 0 || mapView.height == 0) {
            Timber.d("Map height / width can not be 0 when zooming")
            return null
        }

        val actionAreaPoints = details.actionLocation.toLatLng().pointsAround(details.actionRadiusInMeters)
        // This list is empty unless both the region radius and the region location are set. For
        // example, an action without a region frames only the points around its own location.
        val endAreaPoints =
            details.actionRegionRadiusInMeters?.let { radiusInMeters ->
                details.actionRegionLocation?.toLatLng()?.let { location ->
                    location.pointsAround(radiusInMeters)
                }
            }.orEmpty()
        // The points of both areas feed one bounds, so action and region are framed together,
        // inset by the map_preview_padding dimension.
        val bounds = (actionAreaPoints + endAreaPoints).bounds()
        return CameraUpdateFactory.newLatLngBounds(
            bounds,
            mapView.width,
            mapView.height,
            context.resources.getDimensionPixelSize(R.dimen.map_preview_padding),
        )
    }

    /**
     * Draws only a marker, never a circle. The area is instead shown through mapHighlightView.
     */
    fun showPreview(preview: ActionState.ActionPreview) {
        clearOverlays()

        when (preview.actionType) {
            ActionType.NORMAL -> {
                showStyledMarker(
                    location = preview.location,
                    active = preview.isActive,
                )
            }

            ActionType.CHILD_ALARM -> showMarker(preview.location)

            ActionType.DBO -> {
                showStyledMarker(
                    location = preview.location,
                    active = preview.isActive,
                )
            }

            else -> {}
        }

        // Both highlight colours get the same value, chosen from the action type and the
        // countryWide flag.
        val color = preview.actionType.highlightColor(countryWide = preview.countryWide)
        mapHighlightView.setColors(color, color)

        map?.let { map ->
            createPreviewCameraUpdate(preview)?.let { map.moveCamera(it) }
            map.highlightLocation(mapHighlightView, preview.location, preview.radiusInMeters)
            // The preview map is kept non-interactive. showDetails turns gestures back on.
            map.uiSettings.setAllGesturesEnabled(false)
        }
        // Fades in only when the view is not already visible, so repeated previews do not restart
        // the fade.
        if (mapView.visibility != View.VISIBLE) mapViewFader.fadeIn()
    }

    private fun createPreviewCameraUpdate(preview: ActionState.ActionPreview): CameraUpdate? {
        // Follows the same zero-size rule as createBoundsUpdate. The padding is 0 here, so the
        // bounding box fills the view.
        return if (mapView.width == 0 || mapView.height == 0) {
            Timber.d("Map preview height / width can not be 0 when zooming")
            null
        } else {
            CameraUpdateFactory.newLatLngBounds(
                preview.location.toLatLng().boundingBoxAround(preview.radiusInMeters),
                mapView.width,
                mapView.height,
                0,
            )
        }
    }

    /**
     * When the map is cached, the callback runs at once. Otherwise the map is requested
     * asynchronously, and the callback runs only after setup and the move to the default location.
     */
    fun whenMapReady(onMapIsReady: () -> Unit) {
        map?.let {
            onMapIsReady()
        } ?: mapView.getMapAsync {
            map = it
            // Must come after the assignment above, because disableUiControls reads the map field.
            disableUiControls()
            it.moveToDefaultLocation()
            onMapIsReady()
        }
    }

    /**
     * Read from the map view on each access. It is used to resolve dimensions and colours.
     */
    private val context: Context get() = mapView.context

    private fun disableUiControls() {
        map?.apply {
            uiSettings.setCompassEnabled(false)
            uiSettings.setMapToolbarEnabled(false)
            uiSettings.setAllGesturesEnabled(false)
        }
    }

    companion object {
        /**
         * Radius in metres of the circle that showDetails draws for DBO actions.
         */
        private const val DBO_RADIUS_IN_METERS = 200L
    }
}
