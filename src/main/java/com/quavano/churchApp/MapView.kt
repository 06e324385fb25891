/*
 * Asks the map fragment for its map asynchronously. Once the map is ready, each
 * "name,latitude,longitude" entry of the church_locations array becomes a titled marker. All the
 * markers are added and the camera is centred on the first entry.
 */
package com.quavano.churchApp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Shows the church locations of R.array.church_locations as markers, the camera on the first.
 */
class MapView : AppCompatActivity(), OnMapReadyCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_view)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val markers = resources.getStringArray(R.array.church_locations).map {
            // Destructuring takes the first three comma parts, so a name must hold no comma. An
            // entry with fewer parts, or a coordinate that is not a number, throws.
            val (name, latitude, longitude) = it.split(",")
            MarkerOptions().position(LatLng(latitude.toDouble(), longitude.toDouble())).title(name)
        }
        markers.forEach { googleMap.addMarker(it) }
        // first() throws when the array is empty.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(markers.first().position))
    }
}
