package com.quavano.churchApp

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

object Constants {
    // The Sunday messages node of the database
    val mDatabaseRef: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("SundayMessages")

    fun getDialogProgressBar(context: Context): AlertDialog.Builder? {
        return AlertDialog.Builder(context).setView(ProgressBar(context))
    }

    /**
     * Colours the buttons of a dialog; call it after show(), once the buttons exist.
     */
    fun initButtonsStyle(dialog: AlertDialog) {
        val color = ContextCompat.getColor(dialog.context, R.color.colorPrimaryDark)
        for (which in intArrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
            dialog.getButton(which)?.setTextColor(color)
        }
    }
}
