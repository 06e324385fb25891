/*
 * Holds the app bar's views, each found once by id in the given root, and returns that root
 * through getRoot. It is a plain ViewBinding with no variables or rebinding.
 * NavigationDrawerBinding builds it from its included layout.
 */
package com.quavano.churchApp.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.andremion.floatingnavigationview.FloatingNavigationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavano.churchApp.R

/** Binding of R.layout.app_bar_main, written by hand as no data-binding compiler runs here. */
class AppBarMainBinding(private val rootView: View) : ViewBinding {
    /**
     * All these lookups run in the constructor. Because each field is non-null, a view id missing
     * from the layout makes construction throw rather than leave a null field.
     */
    val mtoolbar: Toolbar = rootView.findViewById(R.id.mtoolbar)
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val shimmerFrameLayout: ShimmerFrameLayout = rootView.findViewById(R.id.shimmerFrameLayout)
    val floatingNavigationView: FloatingNavigationView = rootView.findViewById(R.id.floatingNavigationView)
    val retryButton: Button = rootView.findViewById(R.id.retryButton)
    val scrollable: NestedScrollView = rootView.findViewById(R.id.scrollable)
    val noInternet: LinearLayout = rootView.findViewById(R.id.noInternet)
    val churchRecyclerview: RecyclerView = rootView.findViewById(R.id.churchRecyclerview)

    override fun getRoot() = rootView
}
