// Stand-in for Firebase Realtime Database (firebase-database, not served): one in-memory tree per
// process, shared by every FirebaseDatabase instance, that the backend stand-in writes and the app
// reads. Listeners get their events posted to the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    fun getReference(path: String) = DatabaseReference(Tree.split(path))

    /**
     * Does nothing in this stub; in firebase-database this turns on the on-disk cache.
     */
    fun setPersistenceEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** Ordered by `orderChild` (null: by key), then bounded by start/end (inclusive) and limit. */
open class Query internal constructor(
    internal val path: List<String>,
    internal val orderChild: String? = null,
    internal val start: String? = null,
    internal val end: String? = null,
    internal val limit: Int = 0
) {
    private fun copy(orderChild: String? = this.orderChild, start: String? = this.start, end: String? = this.end, limit: Int = this.limit) =
        Query(path, orderChild, start, end, limit)

    fun orderByKey() = copy(orderChild = null)
    fun orderByChild(path: String) = copy(orderChild = path)
    /**
     * A limit of 0 or less reaches Tree.result as no limit at all, whereas firebase-database
     * rejects a limit that is not positive with an exception.
     */
    fun limitToLast(limit: Int) = copy(limit = limit)
    fun startAt(value: String?) = copy(start = value)
    fun endAt(value: String?) = copy(end = value)
    fun keepSynced(keepSynced: Boolean) {}

    fun addValueEventListener(listener: ValueEventListener) = listener.also { Tree.listen(this, it, true) }
    fun addListenerForSingleValueEvent(listener: ValueEventListener) = Tree.listen(this, listener, false)
    fun addChildEventListener(listener: ChildEventListener) = listener.also { Tree.listen(this, it, true) }

    /** Removes the listener from every query at this path. */
    fun removeEventListener(listener: ValueEventListener) = Tree.unlisten(path, listener)
    fun removeEventListener(listener: ChildEventListener) = Tree.unlisten(path, listener)

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(path.lastOrNull(), Tree.result(this)))

    override fun equals(other: Any?) = other is Query && other.javaClass == javaClass && other.path == path &&
        other.orderChild == orderChild && other.start == start && other.end == end && other.limit == limit

    override fun hashCode() = path.hashCode()
}

class DatabaseReference internal constructor(path: List<String>) : Query(path) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(path + Tree.split(pathString))

    /** Values: Map, List, String, Number, Boolean, null (deletes), ServerValue.TIMESTAMP. */
    fun setValue(value: Any?) = Tree.write(mapOf(path to value))

    fun updateChildren(update: Map<String, Any?>) = Tree.write(update.entries.associate { (path + Tree.split(it.key)) to it.value })

    fun removeValue() = setValue(null)

    override fun toString() = "/" + path.joinToString("/")
}

internal object Tree {
    private class Reg(val query: Query, val listener: Any, var last: Any?) {
        @Volatile var active = true
    }

    /** Immutable: every write builds new maps along its path, so snapshots can share nodes. */
    @Volatile private var root: Any? = null
    private val regs = ArrayList<Reg>()

    private fun intKey(s: String) = s.toIntOrNull()?.takeIf { it.toString() == s }

    /** Firebase key order: 32-bit integer keys first, numerically, then the other keys as strings. */
    private val KEYS = Comparator<String> { a, b ->
        val x = intKey(a)
        val y = intKey(b)
        if (x != null && y != null) x.compareTo(y) else if (x != null) -1 else if (y != null) 1 else a.compareTo(b)
    }

    private fun rank(v: Any?) = when (v) { null -> 0; false -> 1; true -> 2; is Number -> 3; is String -> 4; else -> 5 }

    /** Firebase value order: null, false, true, numbers, strings, objects. */
    private val VALUES = Comparator<Any?> { a, b ->
        val r = rank(a).compareTo(rank(b))
        if (r != 0) r else if (a is Number && b is Number) a.toDouble().compareTo(b.toDouble())
        else if (a is String && b is String) a.compareTo(b) else 0
    }

    fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

    private fun at(node: Any?, path: List<String>) = path.fold(node) { n, k -> (n as? Map<*, *>)?.get(k) }

    @Suppress("UNCHECKED_CAST")
    fun result(q: Query): Any? {
        val top = at(root, q.path)
        val node = top as? Map<String, Any> ?: return top
        var list = node.entries.toList()
        val child = q.orderChild?.let { split(it) }
        if (child != null) list = list.sortedWith { a, b -> VALUES.compare(at(a.value, child), at(b.value, child)) }
        if (q.start != null || q.end != null) list = list.filter {
            val c = if (child == null) KEYS.compare(it.key, q.start ?: it.key) else VALUES.compare(at(it.value, child), q.start)
            val d = if (child == null) KEYS.compare(it.key, q.end ?: it.key) else VALUES.compare(at(it.value, child), q.end)
            (q.start == null || c >= 0) && (q.end == null || d <= 0)
        }
        if (q.limit > 0) list = list.takeLast(q.limit)
        return if (list.isEmpty()) null else LinkedHashMap<String, Any>().apply { list.forEach { put(it.key, it.value) } }
    }

    /**
     * Anything but maps, lists, strings, booleans and numbers throws here, and map keys are stored
     * unchecked. Firebase-database maps objects that have a no-arg constructor and rejects keys
     * holding '.', '#', '$', '[', ']' or '/'.
     */
    private fun norm(v: Any?, now: Long): Any? = when (v) {
        null, is String, is Boolean -> v
        is Map<*, *> -> if (v.size == 1 && v[".sv"] == "timestamp") now else tree(v.entries.map { it.key.toString() to norm(it.value, now) })
        is List<*> -> tree(v.mapIndexed { i, x -> i.toString() to norm(x, now) })
        is Float, is Double -> v.toDouble().let { if (it == Math.rint(it) && Math.abs(it) < 9e15) it.toLong() else it }
        is Number -> v.toLong()
        else -> throw IllegalArgumentException("Firebase stand-in cannot store ${v.javaClass.name}")
    }

    private fun tree(entries: List<Pair<String, Any?>>): Map<String, Any>? {
        val m = TreeMap<String, Any>(KEYS)
        entries.forEach { (k, x) -> if (x != null) m[k] = x }
        return m.takeIf { it.isNotEmpty() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setIn(node: Any?, path: List<String>, i: Int, v: Any?): Any? {
        if (i == path.size) return v
        val m = TreeMap<String, Any>(KEYS)
        (node as? Map<String, Any>)?.let { m.putAll(it) }
        val c = setIn(m[path[i]], path, i + 1, v)
        if (c == null) m.remove(path[i]) else m[path[i]] = c
        return m.takeIf { it.isNotEmpty() }
    }

    fun write(updates: Map<List<String>, Any?>): Task<Void?> {
        synchronized(this) {
            val now = System.currentTimeMillis()
            var r = root
            updates.forEach { (p, v) -> r = setIn(r, p, 0, norm(v, now)) }
            root = r
            regs.forEach {
                val n = result(it.query)
                val o = it.last
                it.last = n
                fire(it, o, n, false)
            }
        }
        return Tasks.forResult(null)
    }

    fun listen(q: Query, listener: Any, keep: Boolean) = synchronized(this) {
        val r = Reg(q, listener, result(q))
        if (keep) regs += r
        fire(r, null, r.last, true)
    }

    fun unlisten(path: List<String>, listener: Any) = synchronized(this) {
        regs.removeAll { (it.query.path == path && it.listener === listener).also { b -> if (b) it.active = false } }
        Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun fire(r: Reg, old: Any?, new: Any?, initial: Boolean) {
        val calls = ArrayList<() -> Unit>()
        val l = r.listener
        if (l is ValueEventListener) {
            if (initial || old != new) calls += { l.onDataChange(DataSnapshot(r.query.path.lastOrNull(), new)) }
        } else if (l is ChildEventListener) {
            val o = old as? Map<String, Any> ?: emptyMap()
            val n = new as? Map<String, Any> ?: emptyMap()
            o.forEach { (k, v) -> if (k !in n) calls += { l.onChildRemoved(DataSnapshot(k, v)) } }
            var prev: String? = null
            n.forEach { (k, v) ->
                val p = prev
                val ov = o[k]
                if (ov == null) calls += { l.onChildAdded(DataSnapshot(k, v), p) }
                else if (ov != v) calls += { l.onChildChanged(DataSnapshot(k, v), p) }
                prev = k
            }
        }
        if (calls.isNotEmpty()) Handler(Looper.getMainLooper()).post { calls.forEach { if (r.active) it() } }
    }
}
