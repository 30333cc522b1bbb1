package stubs.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Chats between two users and the system notices, with unread counts: the HTTP endpoints
 * (conversation list, history, delete, unread totals) and the WebSocket at "chat?userId=".
 * Frames both ways are the MResult envelope; data of stored messages is com.yang.lib_common.data.ChatData.
 * Codes: 2002 enter (a chat without id gets one), 2003 text, 2004/2005 typing/stopped,
 * 2006 clear unread, 2007 file, 2008 heartbeat, 2009 recall, 2011 system notice.
 */
internal class Chat(private val s: BackendServer) : Area {
    /** chatId -> {chatId, users: [a, b], createTime, unread: {userId: n}, hidden: [userId]} */
    val chats = LinkedHashMap<String, MutableMap<String, Any?>>()
    val messages = ArrayList<MutableMap<String, Any?>>()
    private val sockets = HashMap<String, WebSocket>()
    /** Frames sent to each user (also when offline), for tests. */
    val sent = HashMap<String, MutableList<String>>()

    fun seed(seed: Map<String, Any?>) {
        seedList(seed, "chats").forEach { c ->
            val (a, b) = (c["users"] as List<*>).map { it.toString() }
            val chat = chatBetween(a, b, asStr(c["chatId"]))
            seedList(c, "messages").forEach { m ->
                val from = asStr(m["from"])!!
                store(chat, from, if (from == a) b else a, asStr(m["content"]).orEmpty(), asInt(m["type"]), "", null)
            }
        }
        seedList(seed, "notices").forEach { notice(asStr(it["userId"])!!, asStr(it["content"]).orEmpty()) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun usersOf(chat: Map<String, Any?>) = chat["users"] as List<String>

    @Suppress("UNCHECKED_CAST")
    private fun unread(chat: Map<String, Any?>) = chat["unread"] as MutableMap<String, Int>

    @Suppress("UNCHECKED_CAST")
    private fun hidden(chat: Map<String, Any?>) = chat["hidden"] as MutableSet<String>

    fun chatBetween(a: String, b: String, id: String? = null): MutableMap<String, Any?> =
        chats.values.firstOrNull { usersOf(it).toSet() == setOf(a, b) } ?: linkedMapOf<String, Any?>(
            "chatId" to (id ?: s.newId("chat")), "users" to listOf(a, b), "createTime" to s.now(),
            "unread" to HashMap<String, Int>(), "hidden" to HashSet<String>()).also { chats[it["chatId"] as String] = it }

    private fun store(chat: MutableMap<String, Any?>, from: String, to: String, content: String, type: Int, fileUrl: String,
                      sendId: String?): MutableMap<String, Any?> {
        val now = s.now()
        val m = linkedMapOf<String, Any?>("fileUrl" to fileUrl, "chatId" to chat["chatId"], "createTime" to now, "deviceInfo" to "",
            "isDeleted" to false, "isRetracted" to false, "isUrgent" to false, "location" to "", "messageContent" to content,
            "messageId" to s.newId("msg"), "messageType" to type, "priority" to 0, "receiveUserId" to to, "sendUserId" to from,
            "status" to 0, "updateTime" to now, "userId" to from, "userName" to "", "avatar" to null, "messageCount" to 0,
            "sendUserType" to if (from == SYSTEM) 1 else 0, "messageTotalCount" to 0,
            "sendId" to (sendId ?: ("MS" + java.util.UUID.randomUUID().toString().replace("-", ""))), "_hiddenFor" to HashSet<String>())
        messages.add(m)
        hidden(chat).clear()
        if (type != 4) unread(chat)[to] = (unread(chat)[to] ?: 0) + 1
        return m
    }

    /** ChatData of a message as [viewer] gets it (sender's name and avatar, the viewer's unread count). */
    private fun out(m: Map<String, Any?>, viewer: String): Map<String, Any?> = public(m).apply {
        val sender = m["sendUserId"] as String
        val u = s.users.users[sender]
        this["userName"] = if (sender == SYSTEM) "系统通知" else u?.get("userName") ?: ""
        this["avatar"] = u?.get("avatar")
        chats[m["chatId"]]?.let { c ->
            this["messageCount"] = unread(c)[viewer] ?: 0
            this["messageTotalCount"] = history(c, viewer).size
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun hiddenFor(m: Map<String, Any?>) = m["_hiddenFor"] as MutableSet<String>

    private fun history(chat: Map<String, Any?>, viewer: String) = messages.filter {
        it["chatId"] == chat["chatId"] && it["isDeleted"] != true && viewer !in hiddenFor(it)
    }

    fun notice(userId: String, content: String) {
        val chat = chatBetween(SYSTEM, userId)
        val m = store(chat, SYSTEM, userId, content, 0, "", null)
        send(userId, s.frame("2011", out(m, userId)))
    }

    private fun send(userId: String, json: String) {
        sent.getOrPut(userId) { ArrayList() }.add(json)
        sockets[userId]?.send(json)
    }

    /** Whether the server holds a socket of [userId], for tests: MockWebServer writes the upgrade answer before onOpen below runs, so a client can see its socket open first. */
    fun online(userId: String) = synchronized(s.lock) { userId in sockets }

    fun closeAll() = synchronized(s.lock) { sockets.values.toList() }.forEach { it.close(1001, "server stopped") }

    /** One socket connection of [userId]. */
    inner class Conn(private val userId: String) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(s.lock) { sockets[userId] = webSocket }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(s.lock) { onFrame(userId, text) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            gone(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone(webSocket)

        private fun gone(webSocket: WebSocket) {
            synchronized(s.lock) { if (sockets[userId] === webSocket) sockets.remove(userId) }
        }
    }

    /** A frame from [from]; unknown codes and malformed frames are ignored. */
    fun onFrame(from: String, text: String) {
        val frame = runCatching { s.gson.fromJson(text, Map::class.java) }.getOrNull() ?: return
        val code = asStr(frame["code"]) ?: return
        @Suppress("UNCHECKED_CAST")
        val data = frame["data"] as? Map<String, Any?> ?: emptyMap()
        val to = asStr(data["receiveUserId"]).orEmpty()
        fun chatOf(): MutableMap<String, Any?>? = asStr(data["chatId"])?.takeIf { it.isNotBlank() }?.let { chats[it] }
            ?.takeIf { from in usersOf(it) } ?: to.takeIf { it.isNotBlank() && it != from && (it == SYSTEM || s.users.users.containsKey(it)) }?.let { chatBetween(from, it) }
        when (code) {
            "2002" -> {
                val known = asStr(data["chatId"])?.takeIf { it.isNotBlank() }?.let { chats[it] }
                val chat = chatOf() ?: return
                val first = known == null && history(chat, from).isEmpty()
                val other = usersOf(chat).first { it != from }
                val m = if (first) store(chat, from, other, asStr(data["messageContent"]).orEmpty(), 4, "", null) else null
                hidden(chat).remove(from)
                send(from, s.frame("2002", m?.let { out(it, from) } ?: enterData(chat, from)))
            }
            "2003", "2007" -> {
                val chat = chatOf() ?: return
                val other = usersOf(chat).first { it != from }
                val type = asInt(data["messageType"], if (code == "2007") 1 else 0)
                val m = store(chat, from, other, asStr(data["messageContent"]).orEmpty(), type, asStr(data["fileUrl"]).orEmpty(),
                    asStr(data["sendId"])?.takeIf { it.isNotBlank() })
                if (other != SYSTEM) send(other, s.frame(code, out(m, other)))
                // A file message is not added locally by the sender's screen: it comes back to it.
                if (code == "2007") send(from, s.frame(code, out(m, from)))
            }
            "2004" -> if (to.isNotBlank()) send(to, s.frame("2004", mapOf("sendUserId" to from), "对方正在输入..."))
            "2005" -> if (to.isNotBlank()) send(to, s.frame("2005", mapOf("sendUserId" to from)))
            "2006" -> {
                val chat = chatOf() ?: return
                unread(chat)[from] = 0
                messages.filter { it["chatId"] == chat["chatId"] && it["receiveUserId"] == from }.forEach { it["status"] = 1 }
                send(from, s.frame("2006", totalUnread(from)))
            }
            "2008" -> send(from, s.frame("2008", mapOf("sendUserId" to from, "time" to s.now())))
            "2009" -> {
                val key = asStr(data["sendId"]) ?: asStr(data["messageId"]) ?: asStr(frame["data"]) ?: return
                val m = messages.firstOrNull { (it["sendId"] == key || it["messageId"] == key) && it["sendUserId"] == from } ?: return
                m["isRetracted"] = true
                m["isDeleted"] = true
                m["updateTime"] = s.now()
                chats[m["chatId"]]?.let { c ->
                    val other = m["receiveUserId"] as String
                    if (m["status"] == 0) unread(c)[other] = ((unread(c)[other] ?: 0) - 1).coerceAtLeast(0)
                }
                send(m["receiveUserId"] as String, s.frame("2009", m["sendId"], "对方撤回了一条消息"))
                send(from, s.frame("2009", m["sendId"], "消息已撤回"))
            }
        }
    }

    private fun enterData(chat: Map<String, Any?>, viewer: String): Map<String, Any?> =
        history(chat, viewer).lastOrNull()?.let { out(it, viewer) } ?: mapOf("chatId" to chat["chatId"])

    private fun totalUnread(userId: String) = chats.values.filter { userId in usersOf(it) }.sumOf { unread(it)[userId] ?: 0 }

    override fun routes(r: MutableMap<String, (Req) -> Any?>) {
        r["api/chat/queryAllMessageCount"] = { req -> totalUnread(s.userOf(req)["userId"] as String) }
        r["api/chat/updateAllMessageCount"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            chats.values.filter { userId in usersOf(it) }.forEach { unread(it)[userId] = 0 }
            messages.filter { it["receiveUserId"] == userId }.forEach { it["status"] = 1 }
            totalUnread(userId)
        }
        r["api/chat/queryChatUserList"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            page(chats.values.filter { userId in usersOf(it) && userId !in hidden(it) }.mapNotNull { c ->
                val last = history(c, userId).lastOrNull() ?: return@mapNotNull null
                val other = usersOf(c).first { it != userId }
                val u = s.users.users[other]
                out(last, userId).toMutableMap().apply {
                    // The row shows the other party; a notice chat keeps "System" as sender.
                    this["userId"] = other
                    this["userName"] = if (other == SYSTEM) "系统通知" else u?.get("userName") ?: ""
                    this["avatar"] = u?.get("avatar")
                    if (other == SYSTEM) this["sendUserId"] = SYSTEM
                }
            }.sortedByDescending { asLong(it["updateTime"]) }, req)
        }
        r["api/chat/queryChatHistoryList"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            val chat = chats[req.str("chatId")]?.takeIf { userId in usersOf(it) } ?: fail("会话不存在", "404")
            page(history(chat, userId).reversed().map { out(it, userId) }, req)
        }
        r["api/chat/deleteMessage"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            val messageId = req.str("messageId")?.takeIf { it.isNotBlank() }
            if (messageId != null) {
                val m = messages.firstOrNull { (it["messageId"] == messageId || it["sendId"] == messageId) && it["chatId"].let { c -> chats[c]?.let { userId in usersOf(it) } } == true }
                    ?: fail("消息不存在", "404")
                hiddenFor(m).add(userId)
            } else {
                val chat = chats[req.str("chatId")]?.takeIf { userId in usersOf(it) } ?: fail("会话不存在", "404")
                messages.filter { it["chatId"] == chat["chatId"] }.forEach { hiddenFor(it).add(userId) }
                hidden(chat).add(userId)
                unread(chat)[userId] = 0
            }
            true
        }
    }

    companion object {
        /** Sender id of system notices (the app shows its own icon for it). */
        const val SYSTEM = "System"
    }
}
