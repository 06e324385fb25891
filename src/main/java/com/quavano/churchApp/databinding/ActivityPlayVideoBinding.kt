/*
 * Finds the play screen's toolbar, player view, topic text, prayer-point text and verse list once,
 * when the binding is built, and binds no variables.
 */
package com.quavano.churchApp.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.quavano.churchApp.R

/** Binding of R.layout.activity_play_video. */
class ActivityPlayVideoBinding(root: View) : LayoutBinding(root) {
    /**
     * Each field is non-null, so an id missing from the layout makes construction throw.
     */
    val Toolbar: Toolbar = root.findViewById(R.id.Toolbar)
    val playPreaching: PlayerView = root.findViewById(R.id.play_preaching)
    val topic: TextView = root.findViewById(R.id.topic)
    val prayerPoint: TextView = root.findViewById(R.id.prayer_point)
    val passageRecyclerview: RecyclerView = root.findViewById(R.id.passage_recyclerview)
}
