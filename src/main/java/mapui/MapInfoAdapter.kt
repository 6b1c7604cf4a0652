/*
 * Supplies only the contents of a marker's info window, leaving the frame to the map.
 */
package mapui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The info window of a map marker: the marker's title as plain text in the map's default frame.
 */
class MapInfoAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Returning null here makes the map fall back to getInfoContents inside its default window.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val title = marker.title ?: return null
        return TextView(context).apply { text = title }
    }
}
