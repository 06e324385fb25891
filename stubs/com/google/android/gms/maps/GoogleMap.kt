// Stand-in for Google Maps (Google Play services, which draws the map, is not on these machines):
// the map is a text view listing each marker's title and position, and the camera target.
package com.google.android.gms.maps

import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap(private val view: TextView) {
    var cameraPosition: LatLng? = null
        private set

    fun addMarker(options: MarkerOptions) {
        view.append("${options.title} (${options.position.latitude}, ${options.position.longitude})\n")
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.target
    }
}

class CameraUpdate(val target: LatLng)

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng)
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
