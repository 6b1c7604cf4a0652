/*
 * Fades a MapView in over 500 ms with an accelerating curve, making it visible as the animation
 * starts.
 */
package nl.mivemex.action.map

import android.view.View
import android.view.animation.AccelerateInterpolator
import app.android.fadeIn
import com.google.android.gms.maps.MapView

class MapViewFader(private val mapView: MapView) {
    companion object
    fun fadeIn() {
        mapView
            .fadeIn(mapShowAnimationTimeInMillis, interpolator = AccelerateInterpolator(), onStart = { mapView.visibility = View.VISIBLE })
            .start()
    }
}


private const val mapShowAnimationTimeInMillis = 500L
