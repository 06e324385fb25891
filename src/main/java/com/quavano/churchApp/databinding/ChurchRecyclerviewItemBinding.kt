/*
 * Binds one list row. setVariable stores the message, marks the binding dirty and asks for a
 * rebind. executeBindings later copies the topic into the row's text and clears the dirty flag.
 */
package com.quavano.churchApp.databinding

import android.view.View
import android.widget.TextView
import com.quavano.churchApp.BR
import com.quavano.churchApp.R
import com.quavano.churchApp.SundayMessagesModel

/** Binding of R.layout.church_recyclerview_item: its variable item (BR.item) shows its topic. */
class ChurchRecyclerviewItemBinding(root: View) : LayoutBinding(root) {
    val topic: TextView = root.findViewById(R.id.topic)
    private var item: SundayMessagesModel? = null
    private var dirty = true

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any id other than BR.item returns false and leaves item unchanged.
        if (variableId != BR.item) return false
        // Null is accepted, but a value of any other type throws ClassCastException.
        item = value as SundayMessagesModel?
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        topic.text = item?.topic
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty
}
