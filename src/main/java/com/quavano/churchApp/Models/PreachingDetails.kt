/*
 * Holds a topic, an optional list of verse strings and a prayer point, and lets them travel in a
 * Parcel, for example inside an Intent extra. writeToParcel and createFromParcel must keep the
 * same field order: topic, a presence flag, then the count and each verse, then the prayer point.
 */
package com.quavano.churchApp.Models

import android.os.Parcel
import android.os.Parcelable

class PreachingDetails(

    var topic: String? = "",
    var preachingVerse: ArrayList<String>? = null,
    var prayer_point: String? = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        val verses = preachingVerse
        // presence flag, then size and entries of the verse list
        if (verses != null) {
            parcel.writeInt(1)
            parcel.writeInt(verses.size)
            for (verse in verses) {
                parcel.writeString(verse)
            }
        } else {
            // A 0 flag lets the reader restore null, not an empty list.
            parcel.writeInt(0)
        }
        parcel.writeString(prayer_point)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreachingDetails> {
        override fun createFromParcel(parcel: Parcel): PreachingDetails {
            val topic = parcel.readString()
            val preachingVerse: ArrayList<String>?
            if (parcel.readInt() != 0) {
                // For example, flag 1 and count 2 read two strings, then the loop stops when count
                // reaches 0.
                var count = parcel.readInt()
                val verses = ArrayList<String?>(count)
                while (count != 0) {
                    verses.add(parcel.readString())
                    count--
                }
                // readString can return null, so entries may be null despite the cast to
                // ArrayList<String>.
                @Suppress("UNCHECKED_CAST")
                preachingVerse = verses as ArrayList<String>
            } else {
                preachingVerse = null
            }
            val prayerPoint = parcel.readString()
            return PreachingDetails(topic, preachingVerse, prayerPoint)
        }

        override fun newArray(size: Int): Array<PreachingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
