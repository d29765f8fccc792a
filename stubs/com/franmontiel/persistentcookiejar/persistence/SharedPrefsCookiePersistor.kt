// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served): stores persistent
// cookies in SharedPreferences as JSON, keyed like SetCookieCache; session cookies are not stored.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import org.json.JSONObject

class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { v ->
        runCatching {
            val j = JSONObject(v as String)
            Cookie.Builder().name(j.getString("name")).value(j.getString("value")).expiresAt(j.getLong("expiresAt"))
                .path(j.getString("path")).apply {
                    if (j.getBoolean("hostOnly")) hostOnlyDomain(j.getString("domain")) else domain(j.getString("domain"))
                    if (j.getBoolean("secure")) secure()
                    if (j.getBoolean("httpOnly")) httpOnly()
                }.build()
        }.getOrNull()
    }

    /** Persists the persistent cookies and forgets stored ones that a session cookie replaced. */
    fun saveAll(cookies: Collection<Cookie>) = prefs.edit().apply {
        cookies.forEach {
            // Here a session cookie deletes the stored entry under its key. The library's
            // persistor stores every cookie it is handed and leaves PersistentCookieJar to pass
            // only persistent ones.
            if (!it.persistent) remove(SetCookieCache.key(it))
            else putString(SetCookieCache.key(it), JSONObject().put("name", it.name).put("value", it.value)
                .put("expiresAt", it.expiresAt).put("domain", it.domain).put("path", it.path).put("secure", it.secure)
                .put("httpOnly", it.httpOnly).put("hostOnly", it.hostOnly).toString())
        }
    }.apply()

    fun removeAll(cookies: Collection<Cookie>) = prefs.edit().apply { cookies.forEach { remove(SetCookieCache.key(it)) } }.apply()

    fun clear() = prefs.edit().clear().apply()
}
