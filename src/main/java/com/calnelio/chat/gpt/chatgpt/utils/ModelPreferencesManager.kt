/*
 * Wraps one SharedPreferences file for the whole app. with() must run first to open it. After
 * that, objects are stored as Gson JSON text under a key, and strings and booleans are stored
 * directly. Writes use apply(), so reads see them at once while the disk write happens
 * asynchronously.
 */
package com.calnelio.chat.gpt.chatgpt.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.calnelio.chat.gpt.chatgpt.utils.Constants.PREF_NAME
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object ModelPreferencesManager {
    /**
     * Any access before with() throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences


    fun with(application: Application) {
        preferences = application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun <T> put(any: T, key: String) {
        val gson = GsonBuilder().create()
        val json = gson.toJson(any)
        preferences.edit().putString(key, json).apply()
    }

    /**
     * Reads the JSON stored under [key] and parses it as [type].
     **/
    fun <T> get(key: String, type: Type): T? {
        val gson = GsonBuilder().create()
        val json = preferences.getString(key, null)
        // A missing key gives a null json string, and Gson then returns null instead of throwing.
        return gson.fromJson(json, type)
    }
    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
    fun get(key: String, defVal: String): String {
        return preferences.getString(key, defVal).toString()
    }
    fun putBool(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
    fun getBool(key: String, defVal: Boolean): Boolean {
        return preferences.getBoolean(key, defVal)
    }
}
