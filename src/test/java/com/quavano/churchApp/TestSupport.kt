package com.quavano.churchApp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.quavano.churchApp.Activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Sets the active network and broadcasts CONNECTIVITY_ACTION, as Android does. */
fun reportNetwork(online: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (online) wifi else null)
    app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    idle()
}

/** Waits for the database stand-in's read, which ends on the main looper. */
fun waitUntil(condition: () -> Boolean) {
    repeat(500) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** Starts the manifest's launcher activity online, checks that it hands over to the list and
 * finishes, and returns the list once shown. */
fun openList(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(launch.component!!.className) as Class<Activity>
    val splash = Robolectric.buildActivity(launcher, launch).setup()
    reportNetwork(true)
    idle(3)
    val handOver = shadowOf(splash.get()).nextStartedActivity
    assertEquals(MainActivity::class.java.name, handOver.component!!.className)
    assertTrue(splash.get().isFinishing)
    splash.pause().stop().destroy()
    val list = Robolectric.buildActivity(MainActivity::class.java, handOver).setup()
    waitUntil { list.get().findViewById<View>(R.id.scrollable).visibility == View.VISIBLE }
    return list
}
