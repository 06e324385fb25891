// Stand-in for Google Maps' SupportMapFragment (Google Play services is not on these machines):
// a fragment whose view is the text map of the GoogleMap stand-in.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        view!!.post { callback.onMapReady(GoogleMap(view as TextView)) }
    }
}
