package com.quavano.churchApp.databinding

import android.view.View
import com.quavano.churchApp.R

/** Binding of R.layout.navigation_drawer; include is its app_bar_main. */
class NavigationDrawerBinding(root: View) : LayoutBinding(root) {
    val include = AppBarMainBinding(root.findViewById(R.id.include))
}
