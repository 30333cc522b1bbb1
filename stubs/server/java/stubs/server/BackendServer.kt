// Stands in for the app's backend (the REST API of app/shop/api/ShopApi and app/api/MineApi, the
// chat endpoints, file upload and the chat WebSocket): a small working server on loopback with its
// state in memory, seeded from resources/seed.json. Not part of the app.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Headers
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.util.UUID

/**
 * Start with `BackendServer().start(port)` (0 = any free port), read
 * [baseUrl] (http://127.0.0.1:PORT/) and [socketHost] (ws://127.0.0.1:PORT/), stop with [shutdown].
 * Every reply is the app's MResult envelope: data, code, message, success, total, count.
 */
class BackendServer {
    internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    internal val lock = Any()
    private val web = MockWebServer()
    private val routes = HashMap<String, (Req) -> Any?>()
    private var seq = 10000L

    /** http://127.0.0.1:PORT/ once started. */
    lateinit var baseUrl: String
        private set
    /** ws://127.0.0.1:PORT/; the app's socket URL is socketHost + "chat?userId=...". */
    val socketHost: String get() = baseUrl.replaceFirst("http", "ws")

    internal val users = Users(this)
    internal val shop = Shop(this)
    internal val orders = Orders(this)
    internal val posts = Posts(this)
    internal val chat = Chat(this)
    /** Uploaded files: name -> (content type, bytes), served at baseUrl + "files/" + name. */
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val pages = HashMap<String, String>()

    fun start(port: Int = 0): BackendServer {
        synchronized(lock) {
            web.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
            }
            web.start(InetAddress.getByName("127.0.0.1"), port)
            baseUrl = "http://127.0.0.1:${web.port}/"
            listOf(users, shop, orders, posts, chat).forEach { it.routes(routes) }
            routes["api/file/upload"] = ::upload
            loadSeed()
        }
        return this
    }

    fun shutdown() {
        chat.closeAll()
        web.shutdown()
    }

    val port: Int get() = web.port

    private companion object {
        /** MockWebServer logs every request at INFO; test output keeps its warnings only (held here so it stays set). */
        val quiet: java.util.logging.Logger = java.util.logging.Logger.getLogger(MockWebServer::class.java.name)
            .apply { level = java.util.logging.Level.WARNING }
    }

    // ---- hooks for tests and runs -------------------------------------------------------------

    /** The last SMS code sent to [phone] (the app also gets it as the reply's data). */
    fun lastCode(phone: String): String? = synchronized(lock) { users.codes[phone] }

    /** Acts as [userId] on the chat socket: [data] goes through the server as if that user sent it. */
    fun sendAs(userId: String, code: String, data: Any?) =
        synchronized(lock) { chat.onFrame(userId, gson.toJson(mapOf("data" to data, "code" to code))) }

    /** Every frame the server sent (or would have sent, when offline) to [userId], oldest first. */
    fun framesTo(userId: String): List<String> = synchronized(lock) { chat.sent[userId].orEmpty().toList() }

    /** The chat id between two users (created when missing), for [sendAs] frames. */
    fun chatIdOf(userA: String, userB: String): String = synchronized(lock) { chat.chatBetween(userA, userB)["chatId"] as String }

    /** A system notice to [userId]: stored in its notice chat and pushed as a 2011 frame. */
    fun sendNotice(userId: String, content: String) = synchronized(lock) { chat.notice(userId, content) }

    /** The shop ships a paid order (row id or order id): tracking number set, status 2. */
    fun shipOrder(orderId: String, company: String = "顺丰速运") = synchronized(lock) { orders.ship(orderId, company) }

    // ---- plumbing -----------------------------------------------------------------------------

    internal fun newId(prefix: String) = prefix + (++seq)
    internal fun now() = System.currentTimeMillis()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath.trimStart('/')
        if (path == "chat" && request.getHeader("Upgrade").equals("websocket", true)) {
            val userId = url.queryParameter("userId").orEmpty()
            return MockResponse().withWebSocketUpgrade(chat.Conn(userId))
        }
        if (request.method == "GET") return synchronized(lock) { serve(path) }
        val route = routes[path] ?: return MockResponse().setResponseCode(404)
        val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        val type = request.getHeader("Content-Type").orEmpty()
        val bytes = request.body.readByteArray()
        val body: Any? = if (type.startsWith("multipart")) null
            else bytes.toString(Charsets.UTF_8).takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Any::class.java) }
        val req = Req(path, query, body, request.headers, type, bytes)
        return synchronized(lock) {
            try {
                val out = route(req)
                if (out is Page) reply(out.items, "200", "success", true, out.total, out.items.size)
                else reply(out, "200", "success", true, null, null)
            } catch (e: ApiError) {
                reply(null, e.code, e.message ?: "", false, null, null)
            }
        }
    }

    private fun reply(data: Any?, code: String, message: String, success: Boolean, total: Int?, count: Int?) =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(
            linkedMapOf("data" to data, "code" to code, "message" to message, "success" to success, "total" to total, "count" to count)))

    internal fun frame(code: String, data: Any?, message: String = "") = gson.toJson(
        linkedMapOf("data" to data, "code" to code, "message" to message, "success" to true, "total" to null, "count" to null))

    private fun serve(path: String): MockResponse {
        files[path.removePrefix("files/")]?.takeIf { path.startsWith("files/") }?.let { (type, bytes) ->
            return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        }
        pages[path]?.let { return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(it) }
        if (path.startsWith("images/")) {
            javaClass.classLoader.getResourceAsStream(path)?.use {
                return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(it.readBytes()))
            }
        }
        return MockResponse().setResponseCode(404)
    }

    /** api/file/upload?userId=&type= with multipart parts; each part is stored and its URL returned. */
    private fun upload(req: Req): Any {
        val boundary = req.contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() }
            ?: fail("请选择文件")
        val urls = ArrayList<String>()
        MultipartReader(Buffer().write(req.bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    ?: Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: "file"
                val ext = fileName.substringAfterLast('.', "bin")
                val name = "${req.str("type") ?: "file"}_${UUID.randomUUID().toString().replace("-", "")}.$ext"
                val bytes = part.body.readByteArray()
                val type = part.headers["Content-Type"]?.takeIf { !it.startsWith("multipart") && it != "application/octet-stream" }
                    ?: mimeOf(ext)
                files[name] = type to bytes
                urls.add(baseUrl + "files/" + name)
            }
        }
        if (urls.isEmpty()) fail("请选择文件")
        return urls
    }

    private fun mimeOf(ext: String) = when (ext.lowercase()) {
        "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"
        "mp4" -> "video/mp4"; "mp3" -> "audio/mpeg"; else -> "application/octet-stream"
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadSeed() {
        val text = javaClass.classLoader.getResourceAsStream("seed.json")!!.use { it.readBytes().toString(Charsets.UTF_8) }
            .replace("{base}", baseUrl)
        val seed = gson.fromJson(text, Map::class.java) as Map<String, Any?>
        (seed["pages"] as? Map<String, String>)?.let { pages.putAll(it) }
        users.seed(seed)
        shop.seed(seed)
        posts.seed(seed)
        chat.seed(seed)
    }

    /**
     * The user the request acts for: its userId parameter, else the "token" header's user. A userId
     * that names no user is answered as a missing user (404); no user at all, as a lapsed login (401).
     */
    internal fun userOf(req: Req, key: String = "userId"): MutableMap<String, Any?> {
        val named = req.str(key)?.takeIf { it.isNotBlank() && it != "null" }
        if (named != null && named !in users.users) fail("用户不存在", "404")
        val id = named ?: users.tokens[req.headers["token"].orEmpty()]
        return id?.let { users.users[it] }?.takeIf { it["isDeleted"] != true } ?: fail("登录已过期，请重新登录", "401")
    }

    /** The user of the "token" header or of [key], or null: for replies that only differ by viewer. */
    internal fun viewerOf(req: Req, key: String = "userId"): String? =
        (req.str(key)?.takeIf { it.isNotBlank() && it != "null" } ?: users.tokens[req.headers["token"].orEmpty()])
}

/** A request: query parameters, the JSON body (map, list or null), headers, raw bytes. */
internal class Req(val path: String, val query: Map<String, String>, val body: Any?, val headers: Headers,
                   val contentType: String, val bytes: ByteArray) {
    @Suppress("UNCHECKED_CAST")
    val map: Map<String, Any?> get() = body as? Map<String, Any?> ?: emptyMap()
    @Suppress("UNCHECKED_CAST")
    val list: List<Map<String, Any?>> get() = (body as? List<Any?>).orEmpty().filterIsInstance<Map<String, Any?>>()
    fun str(k: String): String? = query[k] ?: asStr(map[k])
    fun int(k: String, def: Int = 0): Int = asInt(query[k] ?: map[k], def)
    fun bool(k: String): Boolean = asBool(query[k] ?: map[k])
    fun has(k: String) = query.containsKey(k) || map.containsKey(k)
}

/** A page of a list: the reply's total is the whole list's size, count the page's. */
internal class Page(val items: List<Any?>, val total: Int)

internal class ApiError(val code: String, message: String) : RuntimeException(message)

internal fun fail(message: String, code: String = "400"): Nothing = throw ApiError(code, message)

internal fun page(list: List<Any?>, req: Req): Page {
    val num = req.int("pageNum", 1).coerceAtLeast(1)
    val size = req.int("pageSize", 15).coerceAtLeast(1)
    return Page(list.drop((num - 1) * size).take(size), list.size)
}

internal fun asStr(v: Any?): String? = when (v) {
    null -> null
    is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong().toString() else v.toString()
    else -> v.toString()
}

internal fun asInt(v: Any?, def: Int = 0): Int = when (v) {
    is Number -> v.toInt()
    is String -> v.toDoubleOrNull()?.toInt() ?: def
    is Boolean -> if (v) 1 else 0
    else -> def
}

internal fun asLong(v: Any?, def: Long = 0): Long = when (v) {
    is Number -> v.toLong()
    is String -> v.toDoubleOrNull()?.toLong() ?: def
    else -> def
}

internal fun asBool(v: Any?): Boolean = when (v) {
    is Boolean -> v
    is Number -> v.toInt() != 0
    is String -> v.equals("true", true) || v == "1"
    else -> false
}

internal fun money(v: Any?): BigDecimal = (asStr(v)?.toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)

/** A record without its hidden fields (keys starting with "_"). */
internal fun public(r: Map<String, Any?>): LinkedHashMap<String, Any?> = LinkedHashMap(r.filterKeys { !it.startsWith("_") })

@Suppress("UNCHECKED_CAST")
internal fun seedList(seed: Map<String, Any?>, key: String): List<Map<String, Any?>> =
    (seed[key] as? List<Any?>).orEmpty().filterIsInstance<Map<String, Any?>>()

/** One area of the API (users, shop, orders, posts, chat): adds its paths to the route table. */
internal interface Area {
    fun routes(r: MutableMap<String, (Req) -> Any?>)
}
