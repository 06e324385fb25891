// Stand-in for the Firebase Realtime Database client (not served by any registry here): a
// reference reads its node as the database's REST API serves it, <url>/<path>.json, where <url>
// is the system property firebase.database.url (default: the local database emulator).
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.URL

class FirebaseDatabase private constructor() {

    fun getReference(path: String) = DatabaseReference(path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DatabaseReference(private val path: String) {
    private val listeners = mutableSetOf<ValueEventListener>()

    /** Reads the node off the main thread and hands the result, or the failure, to the listener on
     * it unless the listener has been removed by then. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        listeners.add(listener)
        val mainThread = Handler(Looper.getMainLooper())
        Thread {
            try {
                val url = System.getProperty("firebase.database.url", "http://localhost:9000")
                val snapshot = DataSnapshot(JsonParser.parseString(URL("$url/$path.json").readText()))
                mainThread.post { if (listener in listeners) listener.onDataChange(snapshot) }
            } catch (e: Exception) {
                mainThread.post { if (listener in listeners) listener.onCancelled(DatabaseError(e.toString())) }
            }
        }.start()
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        listeners.remove(listener)
    }
}

class DataSnapshot(private val json: JsonElement) {

    /** The child nodes, in the order of their keys. */
    val children: Iterable<DataSnapshot>
        get() = when {
            json.isJsonObject -> json.asJsonObject.entrySet().sortedBy { it.key }.map { DataSnapshot(it.value) }
            json.isJsonArray -> json.asJsonArray.map { DataSnapshot(it) }
            else -> emptyList()
        }

    fun <T> getValue(valueType: Class<T>): T? = Gson().fromJson(json, valueType)
}

class DatabaseError(val message: String)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
