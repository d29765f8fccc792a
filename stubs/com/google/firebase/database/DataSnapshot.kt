// Stand-in for firebase-database's DataSnapshot, listeners, DatabaseError, ServerValue and the
// mapping annotations (firebase-database is not served). getValue(Class) fills an object through
// its no-arg constructor, then setters (setX) or fields named after the stored keys.
package com.google.firebase.database

import com.google.gson.Gson
import java.lang.reflect.Type

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<String, Any>)?.map { DataSnapshot(it.key, it.value) } ?: emptyList()

    fun exists() = value != null

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = Mapper.convert(value, valueType) as T?

    override fun toString() = "DataSnapshot { key = $key, value = $value }"
}

internal object Mapper {
    private val gson = Gson()

    fun convert(v: Any?, type: Type): Any? {
        val c = type as? Class<*>
        return when {
            v == null -> null
            c != null && c.isInstance(v) -> v
            c != null && v is Map<*, *> && !c.isInterface && !Map::class.java.isAssignableFrom(c) -> bean(v, c)
            else -> gson.fromJson(gson.toJsonTree(v), type)
        }
    }

    private fun bean(v: Map<*, *>, c: Class<*>): Any {
        // Without a no-arg constructor this throws NoSuchMethodException, not firebase-database's
        // DatabaseException. The loop below never checks @Exclude and silently skips keys with no
        // setter or field, where firebase-database logs a warning.
        val o = c.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for ((k, x) in v) {
            val name = k.toString()
            val setter = c.methods.firstOrNull { it.name == "set" + name.replaceFirstChar { ch -> ch.uppercaseChar() } && it.parameterTypes.size == 1 }
            if (setter != null) {
                setter.invoke(o, convert(x, setter.genericParameterTypes[0]))
                continue
            }
            generateSequence<Class<*>>(c) { it.superclass }.mapNotNull { runCatching { it.getDeclaredField(name) }.getOrNull() }
                .firstOrNull()?.let { it.isAccessible = true; it.set(o, convert(x, it.genericType)) }
        }
        return o
    }
}

class DatabaseError(val code: Int, val message: String) {
    override fun toString() = "DatabaseError: $message"
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

object ServerValue {
    /** Replaced by the current time in ms when written. */
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

annotation class Exclude

@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
