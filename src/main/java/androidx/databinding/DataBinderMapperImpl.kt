package androidx.databinding

import android.view.View
import com.quavano.churchApp.BR
import com.quavano.churchApp.R
import com.quavano.churchApp.databinding.ActivityPlayVideoBinding
import com.quavano.churchApp.databinding.ChurchRecyclerviewItemBinding
import com.quavano.churchApp.databinding.NavigationDrawerBinding

/**
 * Written by hand, as no data-binding compiler runs in this build: DataBindingUtil creates this
 * class and asks it for the binding of each layout it inflates.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.navigation_drawer -> NavigationDrawerBinding(view)
            R.layout.church_recyclerview_item -> ChurchRecyclerviewItemBinding(view)
            R.layout.activity_play_video -> ActivityPlayVideoBinding(view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int) = if (localId == BR.item) "item" else null
}
