package com.quavano.churchApp

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start, as the README runs it: the splash hands over to the list of sample messages. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startShowsTheSampleMessages() {
        val list = openList().get().findViewById<RecyclerView>(R.id.churchRecyclerview)
        val topics = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        topics.forEach { println("topic: $it") }
        assertEquals(listOf("Walking By Faith", "The Good Shepherd", "Grace For Today"), topics)
    }
}
