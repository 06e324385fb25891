/*
 * Drives the message list through Robolectric: going offline, retrying, refreshing repeatedly, a
 * failed database read, and the floating menu with its map screen. DatabaseReference reads on its
 * own thread and posts the result to the main looper. Checks therefore poll with waitUntil, or
 * sleep and then idle, before asserting.
 */
package com.quavano.churchApp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.R.id.snackbar_action
import com.google.android.material.R.id.snackbar_text
import com.quavano.churchApp.Activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Calls the refresh layout's listener directly, read from its private mListener field by
     * reflection, as a pull would. Then it idles three seconds of looper time so that delayed work
     * runs.
     */
    private fun swipe(list: MainActivity, times: Int = 1) {
        repeat(times) { ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(list.refreshLayout, "mListener").onRefresh() }
        idle(3)
    }

    @Test
    fun offlineRetryAndQuickRefreshesShowEachMessageOnceAndLeavingReleasesTheReceivers() {
        val controller = openList()
        val list = controller.get()
        // Offline, a refresh must end on the no-internet view with an empty adapter. The sleep
        // lets any background read finish before idle delivers it.
        reportNetwork(false)
        swipe(list)
        Thread.sleep(200)
        idle()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.noInternet).visibility)
        assertEquals(0, list.mSundayMessagesAdapter!!.itemCount)

        // Once back online, a retry must load the three messages.
        reportNetwork(true)
        list.findViewById<View>(R.id.retryButton).performClick()
        idle(3)
        waitUntil { list.findViewById<View>(R.id.scrollable).visibility == View.VISIBLE }
        assertEquals(3, list.mSundayMessagesAdapter!!.itemCount)

        // Two quick refreshes must still leave three rows, not six.
        swipe(list, times = 2)
        waitUntil { list.findViewById<View>(R.id.scrollable).visibility == View.VISIBLE }
        Thread.sleep(200)
        idle()
        assertEquals(3, list.mSundayMessagesAdapter!!.itemCount)

        // Destroying the activity must unregister every receiver it registered.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(list.application).registeredReceivers.isEmpty())
    }

    @Test
    fun failedReadToastsAndItsSnackbarShowsTheProgressDialog() {
        val list = openList().get()
        // The previous value is restored in finally. The unreadable file URL makes the read fail,
        // so the listener's onCancelled runs.
        val url = System.setProperty("firebase.database.url", "file:///nowhere")
        try {
            swipe(list)
            waitUntil { ShadowToast.getTextOfLatestToast() == "No Internet Connection" }
        } finally {
            System.setProperty("firebase.database.url", url)
        }
        idle()
        assertEquals("No Internet Found Do You want to retry", list.findViewById<TextView>(snackbar_text).text)
        list.findViewById<View>(snackbar_action).performClick()
        assertTrue(list.progressDialog!!.isShowing)
    }

    @Test
    fun floatingMenuItemsActAndCloseTheMenuAndBackClosesItFirst() {
        val list = openList().get()
        // While the menu is open, a row click starts nothing, and back closes the menu instead of
        // finishing.
        val menu = MainActivity.mFloatingNavigationView!!
        menu.performClick()
        assertTrue(menu.isOpened)
        list.findViewById<RecyclerView>(R.id.churchRecyclerview).getChildAt(0).performClick()
        assertNull(shadowOf(list).nextStartedActivity)
        list.onBackPressed()
        assertFalse(menu.isOpened)
        assertFalse(list.isFinishing)

        val toasts = mapOf(
            R.id.testimonies to "Testimony Not Implemented yet",
            R.id.sunday_schools to "Feature is null",
            R.id.now_playing to "Feature is null",
            R.id.church_books to "Feature is null"
        )
        // Each of these items must toast its text and close the menu.
        for ((item, toast) in toasts) {
            ShadowToast.reset()
            menu.performClick()
            list.onNavigationItemSelected(RoboMenuItem(item))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertFalse(menu.isOpened)
        }
        menu.performClick()
        list.onNavigationItemSelected(RoboMenuItem(R.id.church_locations))
        assertFalse(menu.isOpened)
        // The map is built from the intent the menu started. Its text shows one line per
        // church_locations entry.
        val map = Robolectric.buildActivity(MapView::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        val markers = map.findViewById<TextView>(R.id.map).text.lines().filter { it.isNotEmpty() }
        assertEquals(list.resources.getStringArray(R.array.church_locations).size, markers.size)
        assertEquals("Main Auditorium (6.5244, 3.3792)", markers[0])

        list.onBackPressed()
        assertTrue(list.isFinishing)
    }
}
