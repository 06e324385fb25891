// Stand-in for Google Maps' MarkerOptions (Google Play services is not on these machines).
package com.google.android.gms.maps.model

class MarkerOptions {
    lateinit var position: LatLng
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }
}
