package app.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.geo.Location
import app.geodesy.GeoMath
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.pow
import kotlin.math.sqrt
import nl.mivemex.generic.widget.MapHighlight


    /**
     * Geef de [LatLngBounds] die alle punten van de lijst bevat.
     */
    fun List<LatLng>.bounds(): LatLngBounds =
        LatLngBounds.Builder().apply {
            this@bounds.forEach {
                include(it)
            }
        }.build()

    /**
     * Geef de grenzen rond dit punt, op [distanceMeters] afstand in vier richtingen.
     */
    fun LatLng.boundingBoxAround(distanceMeters: Long): LatLngBounds = pointsAround(distanceMeters).bounds()

    /**
     * Converteer een [Location] naar een [LatLng].
     */
    fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

    /**
     * Beweeg de camera naar een vaste standaardpositie.
     */
    fun GoogleMap.moveToDefaultLocation() {
        // Fixed coordinates and zoom 7 are used, whatever the user's position.
        moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(52.0907, 5.1214), 7f))
    }

    /**
     * Dit punt en vier punten op [radiusMeters] afstand, in de richtingen 0, 90, 180 en 270 graden.
     */
    fun LatLng.pointsAround(radiusMeters: Long): List<LatLng> = listOf(
        this,
        GeoMath.offset(this, radiusMeters.toDouble(), 0.0),
        GeoMath.offset(this, radiusMeters.toDouble(), 90.0),
        GeoMath.offset(this, radiusMeters.toDouble(), 180.0),
        GeoMath.offset(this, radiusMeters.toDouble(), 270.0)
    )

    /**
     * Only fine location counts here, unlike hasLocationPermission. Without it nothing is changed.
     */
    fun GoogleMap.enableMyLocation(context: Context, onMyLocationChange: GoogleMap.OnMyLocationChangeListener?) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            isMyLocationEnabled = true
            setOnMyLocationChangeListener(onMyLocationChange)
        }
    }

    fun Marker.setInfoWindowShown(shown: Boolean) {
        if (shown) showInfoWindow()
        else hideInfoWindow()
    }

    /**
     * Toon [mapHighlight] op de opgegeven [location], met een straal in schermpixels die
     * overeenkomt met [marginMeters] rond het midden van de kaart.
     */
    fun GoogleMap.highlightLocation(
        mapHighlight: MapHighlight,
        location: Location,
        marginMeters: Long
    ) {
        // The radius is measured at the camera target, not at location, so it follows the scale around that
        // point.
        val mapCenter = projection.toScreenLocation(cameraPosition.target)
        val marginPoint = projection.toScreenLocation(
            GeoMath.offset(
                cameraPosition.target,
                marginMeters * 1.0,
                90.0
            )
        )
        // The square root of a square is just the absolute x difference, since a 90 degree bearing
        // moves due east. Example: centre x 500, margin point x 620 gives 120.
        val marginMapCenterDiff =
            sqrt((mapCenter.x - marginPoint.x).toDouble().pow(2.0)).toFloat()
        mapHighlight.visibility = View.VISIBLE
        mapHighlight.setHighlight(
            listOf(
                projection.toScreenLocation(location.toLatLng())
            ), marginMapCenterDiff
        )
    }
