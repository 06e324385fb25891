/*
 * Plays a preaching video or audio with ExoPlayer and shows its topic, prayer point and verse
 * list, all read from the launching Intent's extras. onCreate binds the views, titles the toolbar
 * and starts a background download of the player's artwork. It then fills the text views and the
 * verse RecyclerView. The player is built from the "Url" extra and torn down by the lifecycle: on
 * API 24 and up in onStart and onStop, below that in onResume and onPause. releasePlayer saves
 * play-when-ready, position and window so the next initializePlayer resumes where playback
 * stopped.
 */
package com.quavano.churchApp.Activities

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.quavano.churchApp.Adapters.PreachingVerseAdapter
import com.quavano.churchApp.Models.PreachingDetails
import com.quavano.churchApp.R
import com.quavano.churchApp.databinding.ActivityPlayVideoBinding
import java.net.URL

class PlayVideoActivity : AppCompatActivity() {
    /**
     * Built anew by each initializePlayer call and released by releasePlayer, so a reference is
     * only valid between those two calls.
     */
    private lateinit var mSimpleExoPlayer: SimpleExoPlayer
    private lateinit var mPlayerView:PlayerView

      var mTopic:TextView?=null
     var mProphecy:TextView?=null
     var mMemoryVerseRecyclerView:RecyclerView?=null
     var mPrayerPoints:TextView?=null
    /**
     * Copied from the player in releasePlayer and passed back through seekTo in initializePlayer,
     * so a stop at 42000 ms resumes at 42000 ms.
     */
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    /**
     * Starts true so the first playback begins on its own; afterwards it keeps whatever the player
     * had when it was released.
     */
    private var playWhenReady = true


    private var isPlaying = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityPlayVideoBinding:ActivityPlayVideoBinding= DataBindingUtil.setContentView(this,R.layout.activity_play_video)
        val toolbar = activityPlayVideoBinding.Toolbar
         mPlayerView = activityPlayVideoBinding.playPreaching
        mTopic =activityPlayVideoBinding.topic
        mMemoryVerseRecyclerView = activityPlayVideoBinding.passageRecyclerview
        mPrayerPoints = activityPlayVideoBinding.prayerPoint
        // Titled before it becomes the action bar, which otherwise shows the activity's label.
       toolbar.title = title()
        setSupportActionBar(toolbar)
        if(supportActionBar!=null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        loadAudioImages()
        // Needs the "preaching data" extra: if it is absent, the non-null assertions inside throw
        // and onCreate fails.
        getPreachingDetails()

    }

    private fun loadAudioImages() {
        // Runs off the main thread because a network read on the main thread throws. A missing
        // extra or a failed download is only logged, and the default artwork stays unset. The
        // view is only changed on the main thread.
        Thread {
            try {
                val url = URL(getUrlForImages())
                val bitmap =
                    url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                val drawable = BitmapDrawable(resources, bitmap)
                runOnUiThread { mPlayerView.defaultArtwork = drawable }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun initializePlayer() {
        val url = getUrl()
        mSimpleExoPlayer = SimpleExoPlayer.Builder(this).build()
        mPlayerView.player = mSimpleExoPlayer
        // The "Url" extra must be present or this assertion throws; the string is handed to
        // MediaItem.fromUri unchanged.
        val mediaItem = MediaItem.fromUri(url!!)
        mSimpleExoPlayer.setMediaItem(mediaItem)
        mSimpleExoPlayer.playWhenReady = playWhenReady
        // Seeking before prepare makes loading start at the saved window and position rather than
        // at the beginning.
        mSimpleExoPlayer.seekTo(currentWindow,playbackPosition)
        mSimpleExoPlayer.prepare()
        // The progress bar is shown only while buffering; the ready, ended and idle states all
        // hide it, and INVISIBLE keeps its space in the layout.
        mSimpleExoPlayer.addListener(object :Player.EventListener{
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_BUFFERING) {
                    findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                } else {
                    findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.INVISIBLE
                }


            }

        })
    }

    private fun getUrl(): String? {
        return intent.getStringExtra("Url")
    }

    private fun title(): String? {
        return intent.getStringExtra("topic")
    }
    private fun getUrlForImages(): String? {
        return intent.getStringExtra("UrlForImage")
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId==android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    private fun releasePlayer() {
        if (mSimpleExoPlayer != null) {
            // Read before release so the values survive once this player instance is gone.
            playWhenReady = mSimpleExoPlayer.playWhenReady
            playbackPosition = mSimpleExoPlayer.currentPosition
            currentWindow = mSimpleExoPlayer.currentWindowIndex
            mSimpleExoPlayer.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // From API 24 a paused activity can stay visible in multi-window mode, so there release
        // waits for onStop; older versions release here.
        if (Util.SDK_INT < 24) {

           releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {

            releasePlayer()
        }
    }


    override fun onStart() {
        super.onStart()
        if(Util.SDK_INT>=24){
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if(Util.SDK_INT>=24){
            // On API 24 and up onStart has already built the player, so this returns early and
            // only older versions build it here.
            if(mSimpleExoPlayer!=null){
                return
            }
        }
        initializePlayer()
    }
    private fun getPreachingDetails() {
        val extra: PreachingDetails? = intent.getParcelableExtra("preaching data")
        mTopic!!.text = extra!!.topic
        mPrayerPoints!!.text=extra.prayer_point

        val arrayList = ArrayList<String?>()
        // A null verse list leaves the adapter with an empty list, so the RecyclerView shows no
        // rows.
        extra.preachingVerse?.let { arrayList.addAll(it) }
        val passageAdapter = PreachingVerseAdapter(this, arrayList)
        mMemoryVerseRecyclerView!!.layoutManager = LinearLayoutManager(this)
        mMemoryVerseRecyclerView!!.adapter = passageAdapter

    }
}
