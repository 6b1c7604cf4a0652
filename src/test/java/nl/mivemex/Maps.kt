/*
 * Reads the camera right after getMapAsync returns, so it is non-null only if the callback has
 * already run by then; otherwise checkNotNull fails with "the map is not ready".
 */
package nl.mivemex

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition

/** Where the camera of this view's map stands (the map must be ready). */
fun MapView.camera(): CameraPosition {
    var camera: CameraPosition? = null
    getMapAsync { camera = it.cameraPosition }
    return checkNotNull(camera) { "the map is not ready" }
}
