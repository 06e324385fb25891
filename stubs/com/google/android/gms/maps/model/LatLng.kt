// Stand-in for Google Maps' LatLng (Google Play services is not on these machines).
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
