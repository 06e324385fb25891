package com.quavano.churchApp.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Base of the bindings written by hand (no data-binding compiler runs in this build): a layout
 * with no variables has nothing to bind.
 */
abstract class LayoutBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}
