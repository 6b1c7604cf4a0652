package nl.mivemex.action.map

import action.ActionState
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.r_2
import com.google.android.gms.maps.MapView
import app.geo.Location2
import k3.c_2
import maps.boundingBoxAround
import maps.boundsOf
import maps.highlightLocation
import maps.moveToDefaultLocation
import maps.pointsAround
import maps.toLatLng
import app.action.ActionType
import nl.mivemex.generic.widget.MapHighlight
import ui.highlightColor

class ActionMapController(
    private val mapView: MapView,
    private val mapHighlightView: MapHighlight,
) : r_2 {
    private val visibilityHelper = MapViewFader(mapView)

    private var map: c_2? = null

    private var marker: m3.e_2? = null
    private var circle: m3.c_2? = null

    private var endMarker: m3.e_2? = null
    private var endCircle: m3.c_2? = null

    /**
     * Removes and forgets every overlay, so each showDetails or showPreview call starts from an
     * empty map instead of stacking on the previous one.
     */
    private fun clearOverlays() {
        marker?.c()
        marker = null
        circle?.a()
        circle = null
        endMarker?.c()
        endMarker = null
        endCircle?.a()
        endCircle = null
    }

    private fun createCircle(
        map: c_2,
        location: Location2,
        radiusInMeters: Long,
        @ColorRes strokeColorRes: Int,
        @ColorRes fillColorRes: Int,
    ): m3.c_2 {
        return map.a(
            m3.d_2()
                .e(location.toLatLng())
                .M(radiusInMeters.toDouble())
                .R(context.resources.getDimensionPixelSize(R.dimen.map_default_stroke_width).toFloat())
                .Q(androidx.core.content.a_2.c(context, strokeColorRes))
                .f(androidx.core.content.a_2.c(context, fillColorRes)),
        )
    }

    private fun createMarker(
        map: c_2,
        location: Location2,
        @DrawableRes drawableRes: Int,
    ): m3.e_2? {
        return map.b(
            m3.f_2()
                .T(location.toLatLng())
                .M(m3.b_2.a(drawableRes)).e(0.5f, 0.5f),
        )
    }

    fun showDetails(actionDetails: ActionState.ActionDetails) {
        clearOverlays()
        // The highlight view belongs to the preview. Details show the action with the marker and
        // circle instead.
        mapHighlightView.visibility = View.GONE

        // Types not listed get no marker or circle, but the camera and visibility steps below
        // still run for them.
        when (actionDetails.actionType) {
            ActionType.NORMAL -> {
                showStyledMarker(
                    location = actionDetails.actionLocation,
                    active = actionDetails.isActive,
                )
                showStyledCircle(
                    location = actionDetails.actionLocation,
                    radiusInMeters = actionDetails.actionRadiusInMeters,
                    active = actionDetails.isActive,
                )
            }

            // Child alarms ignore isActive and always use the active start marker and colours.
            ActionType.CHILD_ALARM -> {
                showMarker(actionDetails.actionLocation)
                showCircle(actionDetails.actionLocation, actionDetails.actionRadiusInMeters)
            }

            ActionType.DBO -> {
                showStyledMarker(
                    location = actionDetails.actionLocation,
                    active = actionDetails.isActive,
                )
                // The DBO circle always uses the fixed 200 m radius, whatever actionRadiusInMeters
                // holds.
                showStyledCircle(
                    location = actionDetails.actionLocation,
                    radiusInMeters = DBO_RADIUS_IN_METERS,
                    active = actionDetails.isActive,
                )
            }

            else -> {}
        }
        // Before whenMapReady has stored the map this does nothing, and the overlays above are
        // null as well.
        map?.let { map ->
            createBoundsUpdate(actionDetails)?.let { map.g(it) }
            map.f()?.a(true)
        }

        // Details become visible at once, while showPreview fades the view in.
        mapView.visibility = View.VISIBLE

        // The end marker and circle are drawn only when both the region location and the region
        // radius are non-null.
        actionDetails.actionRegionLocation?.let { startLocation ->
            actionDetails.actionRegionRadiusInMeters?.let { radiusInMeters ->
                endMarker = map?.let {
                    createMarker(
                        map = it,
                        location = startLocation,
                        drawableRes = R.drawable.marker2_end,
                    )
                }
                endCircle = map?.let {
                    createCircle(
                        map = it,
                        location = startLocation,
                        radiusInMeters = radiusInMeters,
                        strokeColorRes = R.color.map_end_stroke,
                        fillColorRes = R.color.map_end_fill,
                    )
                }
            }
        }
    }

    private fun showStyledMarker(location: Location2, active: Boolean) {
        // Inactive actions use the future drawable. Active ones use the regular marker.
        marker =
            if (active) {
                map?.let { createMarker(map = it, location = location, drawableRes = R.drawable.marker2) }
            } else {
                map?.let { createMarker(map = it, location = location, drawableRes = R.drawable.marker2_future) }
            }
    }

    private fun showMarker(location: Location2) {
        marker = map?.let { createMarker(map = it, location = location, drawableRes = R.drawable.marker2) }
    }

    private fun showStyledCircle(
        location: Location2,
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

    private fun showCircle(location: Location2, radiusInMeters: Long) {
        circle =
            map?.let {
                createCircle(it, location, radiusInMeters, R.color.map_start_stroke, R.color.map_start_fill)
            }
    }

    // Fits the action area and, when present, the region area into the map.
    private fun createBoundsUpdate(details: ActionState.ActionDetails): k3.a_2? {
        // Before the view has been laid out its size is 0, so this logs and returns null and the
        // camera stays where it is.
        if (mapView.width == 0 || mapView.height == 0) {
            wb.a_2.a.a("Map height / width can not be 0 when zooming")
            return null
        }

        val actionAreaPoints = pointsAround(details.actionLocation.toLatLng(), details.actionRadiusInMeters)
        // If either the region radius or location is null, the list is empty and the bounds cover
        // only the action area.
        val endAreaPoints =
            details.actionRegionRadiusInMeters?.let { radiusInMeters ->
                details.actionRegionLocation?.toLatLng()?.let { location ->
                    pointsAround(location, radiusInMeters)
                }
            }.orEmpty()
        val bounds = boundsOf(actionAreaPoints + endAreaPoints)
        // Padding comes from map_preview_padding here, while the preview update uses 0.
        return k3.b_2.a(
            bounds,
            mapView.width,
            mapView.height,
            context.resources.getDimensionPixelSize(R.dimen.map_preview_padding),
        )
    }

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

        // Both highlight colours are the same value, chosen from the action type and whether it is
        // country-wide.
        val color = preview.actionType.highlightColor(countryWide = preview.countryWide)
        mapHighlightView.setColors(color, color)

        map?.let { map ->
            createPreviewCameraUpdate(preview)?.let { map.g(it) }
            map.highlightLocation(mapHighlightView, preview.location, preview.radiusInMeters)
            map.f().a(false)
        }
        // Fades in only when the view is not already visible, so repeated previews don't restart
        // the fade.
        if (mapView.visibility != View.VISIBLE) visibilityHelper.fadeIn()
    }

    private fun createPreviewCameraUpdate(preview: ActionState.ActionPreview): k3.a_2? {
        return if (mapView.width == 0 || mapView.height == 0) {
            wb.a_2.a.a("Map preview height / width can not be 0 when zooming")
            null
        } else {
            k3.b_2.a(
                boundingBoxAround(preview.location.toLatLng(), preview.radiusInMeters),
                mapView.width,
                mapView.height,
                0,
            )
        }
    }

    fun whenMapReady(onMapIsReady: () -> Unit) {
        // With a map already stored, the callback runs at once. Otherwise the map is stored, its
        // UI controls disabled and the camera moved to the default location before the callback
        // runs.
        map?.let {
            onMapIsReady()
        } ?: mapView.a {
            map = it
            disableUiControls()
            moveToDefaultLocation(it)
            onMapIsReady()
        }
    }

    private val context: Context get() = mapView.context

    private fun disableUiControls() {
        map?.apply {
            f().b(false)
            f().c(false)
            f().a(false)
        }
    }

    companion object {
        private const val DBO_RADIUS_IN_METERS = 200L
    }
}
