/*
 * Shows a list of SundayMessagesModel rows in a RecyclerView, binding each model to the
 * church_recyclerview_item layout through data binding. onCreateViewHolder inflates the binding
 * and onBindViewHolder hands the model at that position to ViewHolder.bind. It then attaches a
 * click listener that opens PlayVideoActivity with the row's topic, URLs and preaching details as
 * extras. The backing list is shared by getItemCount, onBindViewHolder and addData.
 */
package com.quavano.churchApp.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavano.churchApp.Activities.MainActivity
import com.quavano.churchApp.Activities.PlayVideoActivity
import com.quavano.churchApp.BR
import com.quavano.churchApp.R
import com.quavano.churchApp.SundayMessagesModel
import com.quavano.churchApp.databinding.ChurchRecyclerviewItemBinding

class SundayMessagesAdapter(
     var sundayMessageArrayList: ArrayList<SundayMessagesModel>,
     private val context: Context
    ) :
    RecyclerView.Adapter<SundayMessagesAdapter.ViewHolder>() {


    /**
     * Inflates with attachToParent false, because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: ChurchRecyclerviewItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.church_recyclerview_item,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sundayMessagesModel = sundayMessageArrayList[position]
        holder.bind(sundayMessagesModel)
        // A new listener is set on every bind, replacing the one on a recycled holder, so it
        // always captures this position's model.
        holder.itemView.setOnClickListener {
            // Taps are ignored while the floating navigation view is open; the !! throws if
            // MainActivity has not set it yet.
            if (!MainActivity.mFloatingNavigationView!!.isOpened) {
                val newIntent =
                    Intent(context, PlayVideoActivity::class.java)

                // "Url" is the preaching URL; "UrlForImage" carries the audio image URL, and is
                // sent only when there is one.
                if (sundayMessagesModel.imageForAudioUrl.isNotEmpty()) {

                    newIntent.putExtra("topic", sundayMessagesModel.topic)
                    newIntent.putExtra("Url", sundayMessagesModel.preachingUrl)
                    newIntent.putExtra("UrlForImage", sundayMessagesModel.imageForAudioUrl)
                    newIntent.putExtra("preaching data", sundayMessagesModel.preachingDetails)

                } else {

                    newIntent.putExtra("topic", sundayMessagesModel.topic)
                    newIntent.putExtra("Url", sundayMessagesModel.preachingUrl)
                    newIntent.putExtra("preaching data", sundayMessagesModel.preachingDetails)

                }

                // Starts the activity from the context passed to the adapter's constructor, not
                // the row view's context.
                context.startActivity(newIntent)
            }

        }

    }

    override fun getItemCount(): Int {
        return sundayMessageArrayList.size
    }

    /**
     * Appends to the same list that getItemCount and onBindViewHolder read; this method sends no
     * change notification to the RecyclerView.
     */
    fun addData(list: List<SundayMessagesModel>) {
        sundayMessageArrayList.addAll(list)
    }

    inner class ViewHolder(private val view: ChurchRecyclerviewItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(item: SundayMessagesModel) {

            // executePendingBindings applies the new item at once, so the recycled row does not
            // show the old item until the next frame.
            view.setVariable(BR.item, item)
            view.executePendingBindings()

        }
    }

}
