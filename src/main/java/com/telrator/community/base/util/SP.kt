/*
 * Keeps the login token and a first-launch flag in the private "telrator" shared preferences. init
 * must run once before get, because get reads a lateinit instance and throws if it was never set.
 */
package com.telrator.community.base.util

import android.content.Context
import androidx.core.content.edit

class SP(context: Context) {
    private val preferences = context.getSharedPreferences("telrator", Context.MODE_PRIVATE)

    companion object {
        private lateinit var instance: SP
        fun get(): SP = instance
        fun init(context: Context) {
            instance = SP(context)
        }
    }

    /**
     * Null when never saved; assigning null removes the stored token.
     */
    var token: String?
        get() = preferences.getString("token", null)
        set(value) = preferences.edit {
            putString("token", value)
        }

    /**
     * Reads true until false is written.
     */
    var isFirstUseApp: Boolean
        get() = preferences.getBoolean("first_use_app", true)
        set(value) = preferences.edit {
            putBoolean("first_use_app", value)
        }
}
