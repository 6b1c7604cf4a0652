/*
 * Mirrors SubjectState on a Google Map by placing a drop marker at the subject's location, fitting
 * the camera to a box around its radius and drawing a highlight overlay. googleMap stays null
 * until whenMapReady receives the map, and every map call is null-safe, so renders before then
 * only change highlightView visibility. Camera updates are posted to the MapView and built from
 * its measured size; while width or height is still 0, buildCameraUpdate yields null and the move
 * is skipped. Locations from the my-location layer are passed on to the view model.
 */
package region.view

import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import app.android.boundingBoxAround
import app.android.enableMyLocation
import app.android.highlightLocation
import app.android.moveToDefaultLocation
import app.android.setInfoWindowShown
import app.geo.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import mapui.MapInfoAdapter
import nl.mivemex.R
import nl.mivemex.generic.widget.MapHighlight
import app.region.AddOrEditRegionViewModel
import app.subject.AddOrEditSubjectUiModel
import app.subject.SubjectState

class RegionMapController(
    private val mapView: MapView,
    private val highlightView: MapHighlight,
    private val viewModel: AddOrEditRegionViewModel
) : LifecycleObserver {

    private var googleMap: GoogleMap? = null
    /**
     * The single marker this controller manages; showMarker removes it before adding the next one.
     */
    private var highlightMarker: Marker? = null

    private val viewContext get() = mapView.context

    /**
     * Once the map is stored, later calls run the callback at once. The first delivery configures
     * the map and moves it to the default location before the callback runs.
     */
    fun whenMapReady(onMapIsReady: () -> Unit) {
        if (googleMap != null) {
            onMapIsReady()
        } else {
            mapView.getMapAsync { map ->
                googleMap = map
                setupMap()
                map.moveToDefaultLocation()
                onMapIsReady()
            }
        }
    }

    private fun setupMap() {
        googleMap?.apply {
            uiSettings.setCompassEnabled(false)
            uiSettings.setMapToolbarEnabled(false)
            setInfoWindowAdapter(MapInfoAdapter(viewContext))
            enableMyLocation(viewContext) {
                // Converts the map's position into the app's own Location type before reporting
                // it.
                viewModel.onLocationChanged(Location(it.latitude, it.longitude))
            }
        }
    }

    private fun toLatLng(location: Location): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    private fun showMarker(subject: AddOrEditSubjectUiModel) {
        clearMarker()
        val marker = googleMap?.addMarker(
            MarkerOptions().position(toLatLng(subject.location))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_drop))
                .anchor(0.5f, 1f)
                .title(subject.regionName)
        )
        // The info window is shown only when the subject already has a region name.
        marker?.let { it.setInfoWindowShown(subject.regionName != null) }
        highlightMarker = marker
    }

    private fun clearMarker() {
        highlightMarker?.remove()
        highlightMarker = null
    }

    /**
     * Returns null when the map is not ready or the view is unmeasured. For example, a
     * measuredWidth of 0 before the first layout makes the posted update return without moving the
     * camera.
     */
    private fun buildCameraUpdate(subject: AddOrEditSubjectUiModel): CameraUpdate? {
        googleMap ?: return null
        val viewWidth = mapView.measuredWidth.takeIf { it != 0 } ?: return null
        val viewHeight = mapView.measuredHeight.takeIf { it != 0 } ?: return null
        return toLatLng(subject.location).boundingBoxAround(
            subject.radius.meters
        ).let { box ->
            CameraUpdateFactory.newLatLngBounds(
                box,
                viewWidth,
                viewHeight,
                viewContext.resources.getDimensionPixelSize(R.dimen.region_search_map_padding)
            )
        }
    }

    /**
     * The Boolean is post's own result, which says whether the runnable was queued, not whether
     * the camera moved.
     */
    private fun View.postMapUpdate(subject: AddOrEditSubjectUiModel): Boolean {
        return post {
            (buildCameraUpdate(subject) ?: return@post).also {
                googleMap?.moveCamera(it)
            }
        }
    }

    private fun View.animateCamera(
        subject: AddOrEditSubjectUiModel,
        callback: (() -> Unit)? = null
    ): Boolean {
        return post {
            (buildCameraUpdate(subject) ?: return@post).also {
                // CameraCallback makes the optional callback run whether the animation finishes or
                // is cancelled.
                googleMap?.animateCamera(it, CameraCallback(callback))
            }
        }
    }

    private fun setGesturesEnabled(enabled: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    private fun showSubject(subject: AddOrEditSubjectUiModel) {
        highlightView.setVisibility(View.GONE)
        setGesturesEnabled(true)
        showMarker(subject)
    }

    /**
     * Selected flow: gestures stay disabled, and the highlight is drawn only after the camera
     * animation ends.
     */
    private fun showSubjectAnimated(subject: AddOrEditSubjectUiModel) {
        setGesturesEnabled(false)
        showMarker(subject)
        mapView.animateCamera(subject) {
            googleMap?.let {
                it.highlightLocation(
                    highlightView, subject.location, subject.radius.meters
                )
            }
        }
    }

    // Deferred through the highlight view's message queue
    private fun showSubjectAfterLayout(subject: AddOrEditSubjectUiModel): Boolean {
        // Inside this runnable, postMapUpdate queues yet another post, so highlightLocation runs
        // before that camera move is applied.
        return highlightView.post {
            setGesturesEnabled(false)
            showMarker(subject)
            mapView.postMapUpdate(subject)
            googleMap?.let {
                it.highlightLocation(
                    highlightView, subject.location, subject.radius.meters
                )
            }
        }
    }

    /**
     * Undoes showSubject, showSubjectAnimated and showSubjectAfterLayout by hiding the highlight,
     * re-enabling gestures and removing the marker.
     */
    private fun hideSubject() {
        highlightView.setVisibility(View.GONE)
        setGesturesEnabled(true)
        clearMarker()
    }

    /**
     * Search states clear the marker. SearchResultClicked and Located move the camera directly,
     * while Editing and SearchResultConfirmed animate it. Any other state leaves the map unchanged.
     */
    fun render(state: SubjectState) {
        // Only Selected and Pending leave gestures disabled, and the states in the else branch,
        // such as SearchResults, keep whatever marker and gesture setting were there before.
        when (state) {
            is SubjectState.Idle -> hideSubject()
            is SubjectState.NoLocation -> hideSubject()
            is SubjectState.SearchResultClicked -> {
                showSubject(state.subject)
                mapView.postMapUpdate(state.subject)
            }
            is SubjectState.Editing -> {
                showSubject(state.subject)
                mapView.animateCamera(state.subject)
            }
            is SubjectState.Located -> {
                showSubject(state.subject)
                mapView.postMapUpdate(state.subject)
            }
            is SubjectState.SearchResultConfirmed -> {
                showSubject(state.subject)
                mapView.animateCamera(state.subject)
            }
            is SubjectState.Selected -> showSubjectAnimated(state.subject)
            is SubjectState.Pending -> showSubjectAfterLayout(state.subject)
            else -> Unit
        }
    }

    /**
     * Treats cancellation like completion, so an interrupted animation still triggers the
     * follow-up, such as the highlight in showSubjectAnimated.
     */
    class CameraCallback(private val callback: (() -> Unit)?) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            callback?.invoke()
        }

        override fun onCancel() {
            callback?.invoke()
        }
    }

    companion object {
    }
}
