// Stand-in for the app's backend web service (the real one, at AppConstants.urlBase, can't be had).
// Runs in the app's JVM on a loopback port: one router over the JDK HttpServer, in-memory data
// (Store), form posts in, HTTP 200 + JSON {error_code, message, ...} out, session in a cookie.
package server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.Executors

class Fail(val code: Int, msg: String = "") : Exception(msg)
class Html(val body: String)
class Raw(val bytes: ByteArray, val type: String, val status: Int = 200, val headers: Map<String, String> = emptyMap())

class Req(val ex: HttpExchange, val path: String, val p: Map<String, List<String>>, val body: ByteArray) {
    var uid = 0
    var token = ""
    var setCookie: String? = null
    fun s(k: String) = p[k]?.firstOrNull() ?: ""
    fun i(k: String) = s(k).trim().toIntOrNull() ?: 0
    fun b(k: String) = s(k) == "true" || s(k) == "1"
    fun list(k: String) = p["$k[]"] ?: emptyList()
    fun has(k: String) = p.containsKey(k)
    fun date(k: String) = parseDate(s(k))
    val me get() = store.members[uid] ?: throw Fail(10)
}

val store get() = BackendServer.store

fun parseDate(s: String): LocalDate? = runCatching { LocalDate.parse(s.trim().replace('.', '-')) }.getOrNull()

object BackendServer {
    var store = Store()
    private var server: HttpServer? = null
    var base = ""
    private val routes = HashMap<String, Pair<Boolean, (Req) -> Any?>>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** Registers a handler; auth = needs a session (code 10 without one). */
    fun route(path: String, auth: Boolean = false, h: (Req) -> Any?) { routes[path] = auth to h }

    @Synchronized
    fun start(): String {
        server?.let { return base }
        if (routes.isEmpty()) { accountRoutes(); roomRoutes(); hostRoomRoutes(); bookingRoutes(); chatRoutes(); hostRoutes(); miscRoutes() }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        s.createContext("/") { ex -> runCatching { handle(ex) }.onFailure { it.printStackTrace(); ex.close() } }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}/"
        return base
    }

    @Synchronized
    fun stop() { server?.stop(0); server = null }

    private fun parseForm(s: String, into: MutableMap<String, MutableList<String>>) = s.split('&').filter { it.isNotEmpty() }.forEach {
        val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        into.getOrPut(k) { ArrayList() }.add(URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
    }

    /** A path that answers HTTP 500, as a failing server does (set by BackendControl.failPath). */
    @Volatile var failing: String? = null
    @Volatile var refusing: Triple<String, Int, String>? = null

    private fun handle(ex: HttpExchange) {
        val body = ex.requestBody.readBytes()
        val path = ex.requestURI.path.trimStart('/')
        if (path == failing) { ex.sendResponseHeaders(500, -1); ex.close(); return }
        val p = LinkedHashMap<String, MutableList<String>>()
        ex.requestURI.rawQuery?.let { parseForm(it, p) }
        if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(String(body, Charsets.UTF_8), p)
        val req = Req(ex, path, p, body)
        val out: Any? = synchronized(store) {
            try {
                req.token = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
                    .firstOrNull { it.startsWith("SESSIONID=") }?.substringAfter('=') ?: ""
                req.uid = store.sessions[req.token] ?: 0
                val (auth, h) = routes[path] ?: routes[path.substringBeforeLast('/') + "/*"] ?: routes[path.substringBefore('/') + "/**"]
                    ?: return@synchronized if (path.startsWith("app/") || ex.requestMethod == "POST") mapOf("error_code" to 3, "message" to "unknown path $path") else Raw(ByteArray(0), "text/plain", 404)
                if (auth) {
                    val m = store.members[req.uid]
                    if (m == null || m.left) throw Fail(10)
                    if (m.blocked) throw Fail(13, "이용이 제한된 회원입니다.")
                }
                refusing?.takeIf { it.first == path }?.let { throw Fail(it.second, it.third) }
                store.tick()
                val r = h(req)
                if (r is Map<*, *>) LinkedHashMap<Any?, Any?>(r).apply { put("error_code", 0); putIfAbsent("message", "") } else r ?: mapOf("error_code" to 0, "message" to "")
            } catch (f: Fail) {
                mapOf("error_code" to f.code, "message" to (f.message ?: ""))
            } catch (e: Exception) {
                e.printStackTrace()
                mapOf("error_code" to 1, "message" to "서버 오류: $e")
            }
        }
        req.setCookie?.let { ex.responseHeaders.add("Set-Cookie", it) }
        val (bytes, type) = when (out) {
            is Html -> out.body.toByteArray() to "text/html; charset=utf-8"
            is Raw -> out.bytes to out.type
            else -> gson.toJson(out).toByteArray() to "application/json; charset=utf-8"
        }
        (out as? Raw)?.headers?.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders((out as? Raw)?.status ?: 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    /** Starts a session for uid on this answer (cookie with Max-Age so the app's jar keeps it). */
    fun login(req: Req, uid: Int) {
        val tok = UUID.randomUUID().toString()
        store.sessions[tok] = uid
        req.uid = uid
        req.setCookie = "SESSIONID=$tok; Max-Age=2592000; Path=/; HttpOnly"
    }

    fun logout(req: Req) {
        store.sessions.remove(req.token)
        req.setCookie = "SESSIONID=; Max-Age=0; Path=/"
    }
}
