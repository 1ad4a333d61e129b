package com.drabenor.sport.util

import android.content.Context
import com.drabenor.sport.BaseApplication

object ContentUtil {
    /** This install's id: a random UUID made on first use and kept in SharedPreferences. */
    val UUID: String
        get() {
            val preferences = BaseApplication.application!!.getSharedPreferences("content", Context.MODE_PRIVATE)
            // apply writes to disk later, but the in-memory preferences hold the new value at
            // once, so later reads in this process get the same UUID.
            return preferences.getString("uuid", null)
                ?: java.util.UUID.randomUUID().toString().also { preferences.edit().putString("uuid", it).apply() }
        }
}
