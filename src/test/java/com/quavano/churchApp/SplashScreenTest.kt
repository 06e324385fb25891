/*
 * Checks the splash screen offline: the receiver records that there is no network, and a retry
 * dialog appears with its positive button coloured colorPrimaryDark. Nothing is started at that
 * point. After going online and pressing yes, MainActivity starts only once three seconds of
 * looper time have passed.
 */
package com.quavano.churchApp

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.quavano.churchApp.Activities.MainActivity
import com.quavano.churchApp.Activities.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Test
    fun offlineAsksToRetryAndChecksAgainThreeSecondsLater() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        reportNetwork(false)
        idle(3)
        // MYBroadCastReceiver sets this text when the broadcast finds no active network.
        assertEquals("No internet is available", MYBroadCastReceiver.connection)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No Internet Connection ?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        val yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(ContextCompat.getColor(splash, R.color.colorPrimaryDark), yes.currentTextColor)
        assertNull(shadowOf(splash).nextStartedActivity)

        reportNetwork(true)
        yes.performClick()
        // After two seconds nothing has started. The third second passes the delay, so the
        // handover must then have happened.
        idle(2)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
