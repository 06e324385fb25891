package com.quavano.churchApp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Records the network state on each CONNECTIVITY_ACTION broadcast, for the activities to read.
 */
class MYBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        connection = if (networkInfo != null && networkInfo.isConnected) {
            networkInfo.toString()
        } else {
            "No internet is available"
        }
    }

    companion object {
        // null until the first broadcast
        var connection: String? = null
    }
}
