package com.quavano.churchApp.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quavano.churchApp.Constants
import com.quavano.churchApp.MYBroadCastReceiver
import com.quavano.churchApp.R

/**
 * Shows the animated logo for 3 seconds, then opens MainActivity when a connection is reported, or
 * asks to retry when it is not.
 */
class SplashScreen : AppCompatActivity() {
    private var mBroadcastReceiverMY: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        mBroadcastReceiverMY = MYBroadCastReceiver()

        val logo = this.findViewById<ImageView>(R.id.logo)
        //handle full screen
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //handle listening to network when change
        registerReceiver(
            mBroadcastReceiverMY,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        animation(logo)
        handler()
    }

    private fun handler() {
        // Reads the state that MYBroadCastReceiver records. Both an empty value and the "No
        // internet is available" text count as offline. If the value is still null, this throws.
        Handler().postDelayed( {
            //Check if a network connection is available or the user is connected to the network
            // MYBroadCastReceiver object is a class where the detections of network
            if ((MYBroadCastReceiver.connection!!.isNotEmpty()) && (MYBroadCastReceiver.connection != "No internet is available")) {
                //start main activity
                val intent = Intent(this@SplashScreen, MainActivity::class.java)
                startActivity(intent)
                // Finishes so that Back from MainActivity does not return to the splash screen.
                finish()
            } else {
                //Displaying message that there is no network connection
                toggleAlertDialog(this)
            }

        }, 3000 /*This is the delay time, and it is the total time that the splash screen will be shown on the screen */)
    }

    private fun animation(animationView: ImageView) {
        val animation_logo = AnimationUtils.loadAnimation(this, R.anim.move)
        animationView.startAnimation(animation_logo)
    }

    private fun blink(blinkView: TextView) {
        val blink_1 = AnimationUtils.loadAnimation(applicationContext, R.anim.blink)
        blinkView.startAnimation(blink_1)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(mBroadcastReceiverMY)
        } catch (e: Exception) {
        }
    }

    private fun toggleAlertDialog(context: Context) {
        val myInternetAlert: AlertDialog = MaterialAlertDialogBuilder(context)
            .setTitle("No Internet Connection ?")
            .setMessage("Would You Like To retry.")
            .setPositiveButton("Yes") { dialog, i -> handler() }
            .show()
        // Runs after show() because the dialog's buttons exist only once it is shown.
        Constants.initButtonsStyle(myInternetAlert)
    }
}
