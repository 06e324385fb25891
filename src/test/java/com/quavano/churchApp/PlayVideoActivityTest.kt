/*
 * Checks that tapping each of the first two list rows opens a play screen with that message's
 * topic, prayer point, verse count and media. It also checks that PreachingDetails comes back
 * whole from a Parcel, with and without verses.
 */
package com.quavano.churchApp

import android.os.Parcel
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.quavano.churchApp.Activities.PlayVideoActivity
import com.quavano.churchApp.Models.PreachingDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayVideoActivityTest {

    @Test
    fun eachMessageOpensItsPlayScreen() {
        val list = openList().get()
        val rows = list.findViewById<RecyclerView>(R.id.churchRecyclerview)
        // Prefix joined to the expected media and artwork file names.
        val media = "http://localhost:9000/media/"
        // topic, media, artwork, prayer point, verses
        val expected = listOf(
            listOf("Walking By Faith", "walking-by-faith.mp3", "walking-by-faith.jpg", "Lord, increase my faith.", 2),
            listOf("The Good Shepherd", "the-good-shepherd.mp4", null, "Lord, lead me beside still waters.", 0)
        )
        for ((row, message) in expected.withIndex()) {
            rows.getChildAt(row).performClick()
            val intent = shadowOf(list).nextStartedActivity
            // A message without artwork expects no extra, since null?.let stays null.
            assertEquals(message[2]?.let { media + it }, intent.getStringExtra("UrlForImage"))
            // setup creates, starts and resumes the screen from the intent that the row click
            // started.
            val controller = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup()
            val play = controller.get()
            assertEquals(message[0], play.findViewById<Toolbar>(R.id.Toolbar).title)
            assertEquals(message[0], play.findViewById<TextView>(R.id.topic).text)
            assertEquals(message[3], play.findViewById<TextView>(R.id.prayer_point).text)
            assertEquals(message[4], play.findViewById<RecyclerView>(R.id.passage_recyclerview).adapter!!.itemCount)
            val player = play.findViewById<PlayerView>(R.id.play_preaching).player!!
            assertEquals(media + message[1], player.currentMediaItem!!.playbackProperties!!.uri.toString())

            // Stopping and then starting again must give the view a new player instead of the old
            // one.
            controller.pause().stop().start()
            assertNotSame(player, play.findViewById<PlayerView>(R.id.play_preaching).player)
            // Finishing the lifecycle lets the next row begin with this screen destroyed.
            controller.resume().pause().stop().destroy()
        }
    }

    @Test
    fun preachingDetailsComeBackWholeFromAParcel() {
        // The null case checks that absent verses come back null, not as an empty list.
        for (verses in listOf(arrayListOf("John 3:16", "Psalm 23:1"), null)) {
            val parcel = Parcel.obtain()
            PreachingDetails("Grace", verses, "Pray").writeToParcel(parcel, 0)
            // Reading must start from the beginning of the parcel.
            parcel.setDataPosition(0)
            val details = PreachingDetails.createFromParcel(parcel)
            assertEquals(listOf("Grace", verses, "Pray"), listOf(details.topic, details.preachingVerse, details.prayer_point))
        }
    }
}
