package region.view

import android.view.View
import androidx.lifecycle.r_2
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import extensions.boundingBoxAround
import extensions.enableMyLocation
import extensions.highlightLocation
import extensions.moveToDefaultLocation
import extensions.setInfoWindowShown
import app.geo.Location2
import k3.a_2
import k3.c_2
import m3.e_2
import m3.f_2
import mapui.MapInfoAdapter
import nl.mivemex.R
import nl.mivemex.generic.widget.MapHighlight
import app.region.AddOrEditRegionViewModel
import app.subject.AddOrEditSubjectUiModel
import subject.SubjectState

class RegionMapController(
    private val mapView: MapView,
    private val highlightView: MapHighlight,
    private val viewModel: AddOrEditRegionViewModel
) : r_2 {

    private var googleMap: c_2? = null
    private var highlightMarker: e_2? = null

    private val viewContext get() = mapView.context

    /**
     * Runs the callback at once if the map is already attached. Otherwise it waits for the map,
     * sets it up once and moves to the default location before the callback.
     */
    fun whenMapReady(onMapIsReady: () -> Unit) {
        if (googleMap != null) {
            onMapIsReady()
        } else {
            mapView.a { map ->
                googleMap = map
                setupMap()
                moveToDefaultLocation(map)
                onMapIsReady()
            }
        }
    }

    private fun setupMap() {
        googleMap?.apply {
            f().b(false)
            f().c(false)
            h(MapInfoAdapter(viewContext))
            enableMyLocation(this, viewContext) {
                viewModel.onLocationChanged(Location2(it.latitude, it.longitude))
            }
        }
    }

    private fun toLatLng(location: Location2): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    private fun showMarker(subject: AddOrEditSubjectUiModel) {
        // Only one marker exists at a time, so the previous one is removed first.
        clearMarker()
        val marker = googleMap?.b(
            f_2().T(toLatLng(subject.location))
                .M(m3.b_2.a(R.drawable.ic_drop))
                .e(0.5f, 1f)
                .U(subject.regionName)
        )
        // The info window is shown only when the subject has a region name.
        marker?.let { setInfoWindowShown(it, subject.regionName != null) }
        highlightMarker = marker
    }

    private fun clearMarker() {
        highlightMarker?.c()
        highlightMarker = null
    }

    /**
     * Returns null before the map is ready or before the view has been measured, because a zero
     * width or height cannot frame the box.
     */
    private fun buildCameraUpdate(subject: AddOrEditSubjectUiModel): a_2? {
        googleMap ?: return null
        val viewWidth = mapView.measuredWidth.takeIf { it != 0 } ?: return null
        val viewHeight = mapView.measuredHeight.takeIf { it != 0 } ?: return null
        // The box around the location is sized by the subject's radius in meters and padded by the
        // dimension resource.
        return boundingBoxAround(
            toLatLng(subject.location),
            subject.radius.meters
        ).let { box ->
            k3.b_2.a(
                box,
                viewWidth,
                viewHeight,
                viewContext.resources.getDimensionPixelSize(R.dimen.region_search_map_padding)
            )
        }
    }

    /**
     * Posted so it runs after layout, once measured sizes are set. If the view is still
     * unmeasured, the update is dropped. Returns post's result, not whether the camera moved.
     */
    private fun View.postMapUpdate(subject: AddOrEditSubjectUiModel): Boolean {
        return post {
            (buildCameraUpdate(subject) ?: return@post).also {
                googleMap?.g(it)
            }
        }
    }

    private fun View.animateCamera(
        subject: AddOrEditSubjectUiModel,
        callback: (() -> Unit)? = null
    ): Boolean {
        return post {
            (buildCameraUpdate(subject) ?: return@post).also {
                // The callback runs from either CameraCallback override.
                googleMap?.c(it, CameraCallback(callback))
            }
        }
    }

    private fun setLocationEnabled(enabled: Boolean) {
        googleMap?.f()?.a(enabled)
    }

    private fun showSubject(subject: AddOrEditSubjectUiModel) {
        highlightView.setVisibility(View.GONE)
        setLocationEnabled(true)
        showMarker(subject)
    }

    private fun showSubjectAnimated(subject: AddOrEditSubjectUiModel) {
        setLocationEnabled(false)
        showMarker(subject)
        // The highlight is drawn from the camera callback, after the animated move.
        mapView.animateCamera(subject) {
            googleMap?.let {
                highlightLocation(
                    it, highlightView, subject.location, subject.radius.meters
                )
            }
        }
    }

    // Deferred through the highlight view's message queue
    private fun showSubjectAfterLayout(subject: AddOrEditSubjectUiModel): Boolean {
        return highlightView.post {
            setLocationEnabled(false)
            showMarker(subject)
            // This posts again. The highlight below is computed before that camera update runs.
            mapView.postMapUpdate(subject)
            googleMap?.let {
                highlightLocation(
                    it, highlightView, subject.location, subject.radius.meters
                )
            }
        }
    }

    private fun hideSubject() {
        highlightView.setVisibility(View.GONE)
        setLocationEnabled(true)
        clearMarker()
    }

    /**
     * Search states clear the marker. AddState and EditState move the camera directly, while
     * ConfirmState and EditFromSearchState animate it. Any other state leaves the map unchanged.
     */
    fun render(state: SubjectState) {
        when (state) {
            is SubjectState.SearchEditing -> hideSubject()
            is SubjectState.SearchWithQuery -> hideSubject()
            is SubjectState.AddState -> {
                showSubject(state.subject)
                mapView.postMapUpdate(state.subject)
            }
            is SubjectState.ConfirmState -> {
                showSubject(state.subject)
                mapView.animateCamera(state.subject)
            }
            is SubjectState.EditState -> {
                showSubject(state.subject)
                mapView.postMapUpdate(state.subject)
            }
            is SubjectState.EditFromSearchState -> {
                showSubject(state.subject)
                mapView.animateCamera(state.subject)
            }
            is SubjectState.RadiusSelectState -> showSubjectAnimated(state.subject)
            is SubjectState.NameInputState -> showSubjectAfterLayout(state.subject)
            else -> Unit
        }
    }

    /**
     * Both overrides invoke the same callback, which may be null.
     */
    class CameraCallback(private val callback: (() -> Unit)?) : c_2.a_2 {
        override fun a() {
            callback?.invoke()
        }

        override fun b() {
            callback?.invoke()
        }
    }

    companion object {
    }
}
