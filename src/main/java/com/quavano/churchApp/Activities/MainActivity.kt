/*
 * Shows a list of Sunday messages read from a Firebase database reference, with a shimmer
 * placeholder while loading, a no-internet panel, swipe-to-refresh and a retry button. onCreate
 * registers a connectivity receiver and builds the adapter in initUi. checkingInternet then reads
 * the receiver's shared connection string and either shows the offline panel or attaches a value
 * listener. reload restarts the shimmer, waits, empties the lists and runs that check again. At
 * most one value listener is held in mEventListener: it is removed before a new one is added and
 * again in onDestroy, which also unregisters the receiver.
 */
package com.quavano.churchApp.Activities

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.andremion.floatingnavigationview.FloatingNavigationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.quavano.churchApp.Adapters.SundayMessagesAdapter
import com.quavano.churchApp.Constants
import com.quavano.churchApp.MYBroadCastReceiver
import com.quavano.churchApp.MapView
import com.quavano.churchApp.R
import com.quavano.churchApp.SundayMessagesModel
import com.quavano.churchApp.databinding.NavigationDrawerBinding

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private var mBroadcastReceiverMY: BroadcastReceiver? = null
    /**
     * Holds the registration returned by addValueEventListener so it can be removed later. It
     * stays null until the first online fetch.
     */
    private var mEventListener: ValueEventListener? = null
    var mRecyclerview: RecyclerView? = null
    /**
     * The activity's working list, rebuilt from each snapshot and then passed to the adapter's
     * addData.
     */
    private val mSundayMessageArrayList = ArrayList<SundayMessagesModel>()
    var mShimmerFrameLayout: ShimmerFrameLayout? = null
    var mSundayMessagesAdapter: SundayMessagesAdapter? = null
    var progressDialog: AlertDialog? = null
    var refreshLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<NavigationDrawerBinding>(
            this,
            R.layout.navigation_drawer
        )
        val mtoolbar=binding.include.mtoolbar
        refreshLayout=binding.include.swipeRefresh


        setSupportActionBar(mtoolbar)
        mBroadcastReceiverMY=MYBroadCastReceiver()

        // The !! throws if Constants.getDialogProgressBar returns null. The dialog is shown only
        // from the snackbar action and dismissed in the listener callbacks.
        progressDialog=Constants.getDialogProgressBar(this)!!.create()
        progressDialog!!.setCanceledOnTouchOutside(false)

        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        mShimmerFrameLayout=binding.include.shimmerFrameLayout


        // Must be assigned before the click listener, the item listener and onBackPressed use it,
        // since they all dereference it with !!.
        mFloatingNavigationView=binding.include.floatingNavigationView

        // Registered before the first check so the receiver can update
        // MYBroadCastReceiver.connection, which checkingInternet reads.
        registerReceiver(mBroadcastReceiverMY, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // initUi has to run before checkingInternet, because onDataChange and reload dereference
        // mSundayMessagesAdapter with !!.
        initUi(binding)
       checkingInternet(binding)



        mFloatingNavigationView!!.setOnClickListener {
            mFloatingNavigationView!!.open()
        }
        mFloatingNavigationView!!.setNavigationItemSelectedListener(this)

        binding.include.retryButton.setOnClickListener {
            reload(binding)
            Log.d("TAG", "onCreate: ")
        }



        // This only installs the swipe listener, which reloads like the retry button.
        refreshLayout(binding)
    }

    private fun refreshLayout(binding: NavigationDrawerBinding) {
        refreshLayout!!.setOnRefreshListener { reload(binding) }
    }

    private fun reload(binding: NavigationDrawerBinding) {

                mShimmerFrameLayout!!.visibility= View.VISIBLE

                binding.include.scrollable.visibility=View.GONE
                binding.include.noInternet.visibility=View.GONE
                mShimmerFrameLayout!!.startShimmerAnimation()

            // The list is cleared after 3000 ms, just before refetching, so an offline reload
            // leaves no rows; onDataChange rebuilds it from each snapshot.
            Handler().postDelayed({
                mSundayMessageArrayList.clear()
                mSundayMessagesAdapter!!.sundayMessageArrayList.clear()
            checkingInternet(binding)

            },3000)


    }

    fun checkingInternet(binding: NavigationDrawerBinding) {
        // Counts as offline only when the string is empty or matches this exact text; any other
        // value is treated as online. A null connection throws through the !!.
        if(MYBroadCastReceiver.connection!!.isEmpty()||MYBroadCastReceiver.connection =="No internet is available")
        {
            mShimmerFrameLayout!!.stopShimmerAnimation()
            mShimmerFrameLayout!!.visibility= View.GONE
            binding.include.noInternet.visibility= View.VISIBLE
            refreshLayout!!.isRefreshing=false
        }
        else
        {
            // The listener is asynchronous, so the spinner is stopped on the next line before any
            // data arrives. The shimmer keeps running until onDataChange hides it.
            fetchDatFromFirebase(binding)
            Log.d("TAG", "checkingInternet: " + MYBroadCastReceiver.connection)
            refreshLayout!!.isRefreshing=false
        }


    }



    /**
     * Only church_locations opens another screen (MapView); the other handled items just show a
     * toast. Every path closes the drawer and returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
          R.id.church_locations -> {

              mFloatingNavigationView!!.close()

              startActivity(Intent(this, MapView::class.java))
            }
            R.id.testimonies -> {
                Toast.makeText(this, "Testimony Not Implemented yet", Toast.LENGTH_SHORT).show()
            }
            R.id.sunday_schools -> {

                Toast.makeText(this, "Feature is null", Toast.LENGTH_SHORT).show()

            }
            R.id.now_playing -> {
                Toast.makeText(this, "Feature is null", Toast.LENGTH_SHORT).show()
            }

            R.id.church_books -> {
                Toast.makeText(this, "Feature is null", Toast.LENGTH_SHORT).show()
            }

        }
        mFloatingNavigationView!!.close()
        return true
    }

    /**
     * Back first closes an open drawer, and only leaves the activity when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        when {
            mFloatingNavigationView!!.isOpened -> mFloatingNavigationView!!.close();
            else -> super.onBackPressed();
        }
    }

    private fun fetchDatFromFirebase(binding: NavigationDrawerBinding) {

        // A value listener stays registered and fires again on every change under the reference,
        // each time with all of its children, so the list is rebuilt. A refresh replaces it.
        val eventListener=object :ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                mSundayMessageArrayList.clear()
                mSundayMessagesAdapter!!.sundayMessageArrayList.clear()
                // Each child is mapped to a SundayMessagesModel. A child that maps to null throws
                // through the !!.
                for (snap in snapshot.children){
                    val sundayMessagesModel=snap.getValue(SundayMessagesModel::class.java)
                    mSundayMessageArrayList.add(sundayMessagesModel!!)
                    progressDialog!!.dismiss()

                }

                    // The placeholder is hidden and the list is shown even when the snapshot has
                    // no children, which leaves an empty list on screen.
                    mShimmerFrameLayout!!.stopShimmerAnimation()
                    mShimmerFrameLayout!!.visibility=View.GONE
                    binding.include.scrollable.visibility=View.VISIBLE
                // For example, a snapshot with 3 children clears both lists and adds 3 models.
                // addData then receives those 3, and notifyDataSetChanged redraws the rows.
                mSundayMessagesAdapter!!.addData(mSundayMessageArrayList)
                mSundayMessagesAdapter!!.notifyDataSetChanged()

            }

            // Shows a toast and a snackbar that stays until it is acted on. Its Yes action only
            // shows the progress dialog and closes the snackbar; it makes no new fetch call.
            override fun onCancelled(error: DatabaseError) {
                progressDialog!!.dismiss()
                Toast.makeText(applicationContext, "No Internet Connection", Toast.LENGTH_SHORT)
                    .show()
               val snackbar= Snackbar.make(binding.root,"No Internet Found Do You want to retry",Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction("Yes") {
                    progressDialog!!.show()
                    snackbar.dismiss()
                }
                snackbar.show()


            }

        }
        // Removing the previous listener first keeps a single registration, so one change doesn't
        // run onDataChange twice.
        mEventListener?.let { Constants.mDatabaseRef.removeEventListener(it) }
        mEventListener = Constants.mDatabaseRef.addValueEventListener(eventListener)
    }

    private fun initUi(binding: NavigationDrawerBinding) {

        mRecyclerview=binding.include.churchRecyclerview
        mRecyclerview!!.layoutManager=LinearLayoutManager(this)
        // The adapter starts with an empty list of its own, which reload and onDataChange clear
        // separately from mSundayMessageArrayList.
        mSundayMessagesAdapter= SundayMessagesAdapter(ArrayList(),this)
        mRecyclerview!!.adapter=mSundayMessagesAdapter


    }
    companion object {
        /**
         * Kept in the companion object, so the reference is shared at class level rather than held
         * by one activity instance.
         */
        var mFloatingNavigationView: FloatingNavigationView? = null
    }
        /**
         * The shimmer animation follows the lifecycle: it restarts on resume and stops on pause,
         * whether or not the placeholder is visible.
         */
        override fun onResume() {
            super.onResume()
            mShimmerFrameLayout!!.startShimmerAnimation()
        }

        override fun onPause() {
            super.onPause()
            mShimmerFrameLayout!!.stopShimmerAnimation()
    }

        override fun onDestroy() {
            super.onDestroy()
            // Detaching the listener here stops later database changes from calling back into a
            // destroyed activity.
            mEventListener?.let { Constants.mDatabaseRef.removeEventListener(it) }
            // Any exception from unregistering is swallowed, so onDestroy always completes.
            try {
                unregisterReceiver(mBroadcastReceiverMY)
            }
            catch (ex:Exception)
            {

            }
    }

}
