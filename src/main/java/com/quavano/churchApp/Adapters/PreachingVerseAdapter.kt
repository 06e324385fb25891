/*
 * Shows each string of the verse list as one row of the platform's one-line text layout, filling
 * rows by position.
 */
package com.quavano.churchApp.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row per verse of the preaching, showing its text. */
class PreachingVerseAdapter(
    private val context: Context,
    private val verses: ArrayList<String?>
) : RecyclerView.Adapter<PreachingVerseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        // The cast holds because the root view of simple_list_item_1 is a TextView, which the
        // holder keeps as verse.
        return ViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null verse shows as empty text.
        holder.verse.text = verses[position]
    }

    override fun getItemCount() = verses.size

    class ViewHolder(val verse: TextView) : RecyclerView.ViewHolder(verse)
}
