// Stand-in for the FloatingNavigationView library (not served by any registry here): a
// FloatingActionButton that opens a Material NavigationView showing the layout's app:menu.
package com.andremion.floatingnavigationview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.android.material.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView

/**
 * Inflates the layout's app:menu into a NavigationView inside a popup; open() shows the popup at
 * the window's bottom end, and close() dismisses it.
 */
class FloatingNavigationView(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {
    private val navigationView = NavigationView(context)
    private val popup = PopupWindow(navigationView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    init {
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.menu))
        navigationView.inflateMenu(styled.getResourceId(0, 0))
        styled.recycle()
    }

    val isOpened: Boolean
        get() = popup.isShowing

    fun open() = popup.showAtLocation(this, Gravity.BOTTOM or Gravity.END, 0, 0)

    fun close() = popup.dismiss()

    fun setNavigationItemSelectedListener(listener: NavigationView.OnNavigationItemSelectedListener) =
        navigationView.setNavigationItemSelectedListener(listener)
}
