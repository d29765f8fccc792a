/*
 * Wraps one private SharedPreferences file, SamSamM2Preference, opened through the application
 * context on every call, with typed getters and setters. Strings and booleans can be written
 * synchronously with commit or in the background with apply, while other types always use apply.
 * Maps and arbitrary objects are stored as Gson JSON strings and parsed back, and parse failures
 * return null. Most methods are @Synchronized on the companion, so those calls run one at a time
 * across threads.
 */
package com.cydelor.mobileapp.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydelor.mobileapp.SamSamM2Application
import java.lang.reflect.Type

class PreferenceHelper {
    companion object {
        private val GSON = Gson()

        private fun getSharedPref(): SharedPreferences {
            return SamSamM2Application.getContext().getSharedPreferences("SamSamM2Preference", Context.MODE_PRIVATE)
        }

        @Synchronized
        fun setSharedPreference(key: String, value: String, useCommit: Boolean = false) {
            // commit writes to disk before returning, and its boolean result is ignored. apply
            // updates memory at once and writes later.
            if (useCommit) {
                getSharedPref().edit().putString(key, value).commit()
            } else {
                getSharedPref().edit().putString(key, value).apply()
            }
        }

        @Synchronized
        fun setSharedPreference(key: String, value: Boolean, useCommit: Boolean = false) {
            if (useCommit) {
                getSharedPref().edit().putBoolean(key, value).commit()
            } else {
                getSharedPref().edit().putBoolean(key, value).apply()
            }
        }

        @Synchronized
        fun setSharedPreference(key: String, value: Int) {
            getSharedPref().edit().putInt(key, value).apply()
        }

        @Synchronized
        fun setSharedPreference(key: String, value: Long) {
            getSharedPref().edit().putLong(key, value).apply()
        }

        @Synchronized
        fun setSharedPreference(key: String, value: ArrayList<String>) {
            // Copying into a HashSet drops duplicates and element order; for example,
            // ["a","b","a"] is read back as two items in unspecified order.
            val hashSet: HashSet<String> = HashSet()
            hashSet.addAll(value)
            getSharedPref().edit().putStringSet(key, hashSet).apply()
        }

        @Synchronized
        fun setSharedPreference(key: String, map: HashMap<String, String>) {
            val gson = Gson()
            val json = gson.toJson(map)
            getSharedPref().edit().putString(key, json).apply()
        }

        /**
         * A null data stores an empty string instead of removing the key. The write goes through
         * the String setter with apply.
         */
        fun putObject(key: String, data: Any?) {
            var value = ""
            if (data != null) {
                value = GSON.toJson(data)
            }
            setSharedPreference(key, value)

        }

        /**
         * A missing key or a stored null yields "", which Gson parses to null. Malformed JSON or a
         * type mismatch throws and also returns null.
         */
        fun <T : Any> getObject(key: String, clazz: Class<T>?): T? {
            return try {
                val value = getStringPreference(key)
                GSON.fromJson<T>(value, clazz)
            } catch (e: Exception) {
                null
            }
        }

        @Synchronized
        fun getMapPreference(key: String): HashMap<String, String>? {
            return try {
                val json = getSharedPref().getString(key, "")
                val gson = Gson()
                val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
                gson.fromJson(json, type)
            } catch (e: Exception) {
                null
            }
        }

        @Synchronized
        fun getStringPreference(key: String): String {
            // A missing key returns "", and the elvis also covers a null from getString.
            return getSharedPref().getString(key, "") ?: ""
        }

        @Synchronized
        fun getStringSetPreference(key: String): ArrayList<String> {
            // Returns a new list copied from the stored set, so changes to it do not affect the
            // preference.
            return ArrayList(getSharedPref().getStringSet(key, HashSet<String>()) as Set<String>)
        }

        @Synchronized
        fun getLongPreference(key: String): Long {
            // Returns 0 when the key is missing.
            return getSharedPref().getLong(key, 0)
        }

        @Synchronized
        fun getBooleanPreference(key: String, defaultValue: Boolean = false): Boolean {
            return getSharedPref().getBoolean(key, defaultValue)
        }

        @Synchronized
        fun getIntPreference(key: String, defaultValue: Int = 0): Int {
            return getSharedPref().getInt(key, defaultValue)
        }
    }
}
