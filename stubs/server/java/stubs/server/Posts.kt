package stubs.server

/**
 * Posts ("dynamics", com.yang.lib_common.data.DynamicData): publish/edit, paged lists, detail,
 * likes, comments and replies (DynamicMessageData) with their likes, title search, delete.
 * Image URLs of a post are joined with "##" as the app sends them.
 */
internal class Posts(private val s: BackendServer) : Area {
    val posts = LinkedHashMap<String, MutableMap<String, Any?>>()
    val comments = LinkedHashMap<String, MutableMap<String, Any?>>()
    /** (userId, postId) */
    val likes = LinkedHashSet<Pair<String, String>>()
    /** (userId, commentId) */
    val commentLikes = LinkedHashSet<Pair<String, String>>()

    fun seed(seed: Map<String, Any?>) {
        seedList(seed, "posts").forEach { save(it, asStr(it["userId"])!!, null) }
        @Suppress("UNCHECKED_CAST")
        (seed["likes"] as? List<List<String>>).orEmpty().forEach { likes.add(it[0] to it[1]) }
        seedList(seed, "comments").forEach { comment(it, asStr(it["userId"])!!) }
    }

    private fun save(src: Map<String, Any?>, userId: String, old: MutableMap<String, Any?>?): MutableMap<String, Any?> {
        val now = s.now()
        fun v(k: String) = asStr(if (src.containsKey(k)) src[k] else old?.get(k))
        val content = v("content").orEmpty()
        val images = v("imageUrl")?.takeIf { it.isNotBlank() }
        val video = v("videoUrl")?.takeIf { it.isNotBlank() }
        if (content.isBlank() && images == null && video == null) fail("请输入内容")
        val id = old?.get("id") as String? ?: asStr(src["id"])?.takeIf { it.isNotBlank() } ?: s.newId("d")
        val p = linkedMapOf<String, Any?>("category" to (v("category") ?: "forum"), "commentsCount" to 0, "content" to content,
            "createdTime" to (old?.get("createdTime") ?: now), "deviceInfo" to v("deviceInfo").orEmpty(),
            "edited" to if (old == null) 0 else 1, "id" to id, "imageUrl" to images,
            "coverUrl" to (v("coverUrl")?.takeIf { it.isNotBlank() } ?: images?.substringBefore("##")),
            "isPinned" to asInt(old?.get("isPinned")), "likesCount" to 0, "location" to v("location"), "privacy" to asInt(src["privacy"]),
            "shareLink" to "", "sharesCount" to asInt(old?.get("sharesCount")), "status" to 0, "tags" to v("tags").orEmpty(),
            "title" to v("title").orEmpty(), "updatedTime" to now, "userId" to userId, "userIp" to (v("userIp") ?: "127.0.0.1"),
            "videoUrl" to video, "viewsCount" to asInt(old?.get("viewsCount")), "userName" to "", "avatar" to null, "like" to false)
        posts[id] = p
        return p
    }

    private fun post(id: String?) = posts[id]?.takeIf { it["status"] == 0 } ?: fail("动态不存在或已删除", "404")

    /** DynamicData of [p] as [viewer] sees it. */
    fun out(p: Map<String, Any?>, viewer: String?): Map<String, Any?> = LinkedHashMap(p).apply {
        val id = p["id"] as String
        val u = s.users.users[p["userId"]]
        this["likesCount"] = likes.count { it.second == id }
        this["commentsCount"] = comments.values.count { it["dynamicId"] == id && it["status"] == 0 }
        this["userName"] = u?.get("userName") ?: ""
        this["avatar"] = u?.get("avatar")
        this["like"] = viewer != null && likes.contains(viewer to id)
    }

    private fun comment(src: Map<String, Any?>, userId: String): MutableMap<String, Any?> {
        val post = post(asStr(src["dynamicId"]))
        val content = asStr(src["content"])?.takeIf { it.isNotBlank() } ?: fail("请输入评论内容")
        val replied = asStr(src["repliedCommentId"])?.takeIf { it.isNotBlank() }?.let { comments[it] }
        // A reply hangs under the top comment of the thread it answers.
        val parentId = replied?.let { (it["parentId"] as String).ifEmpty { it["id"] as String } }
            ?: asStr(src["parentId"]).orEmpty()
        val now = s.now()
        val id = asStr(src["id"]) ?: s.newId("k")
        return linkedMapOf<String, Any?>("avatar" to null, "content" to content, "createdTime" to now, "deviceInfo" to "",
            "dynamicId" to post["id"], "edited" to 0, "id" to id, "likesCount" to 0, "location" to asStr(src["location"]).orEmpty(),
            "parentId" to parentId, "replies" to ArrayList<Any?>(), "status" to 0, "updatedTime" to now, "userId" to userId,
            "userIp" to (asStr(src["userIp"]) ?: "127.0.0.1"), "userName" to "",
            "repliedUserId" to (replied?.get("userId") ?: asStr(src["repliedUserId"])), "repliedCommentId" to replied?.get("id"),
            "repliedUserName" to null, "repliedUserAvatar" to null, "like" to false, "commentsCount" to 0, "childCommentsCount" to 0)
            .also { comments[id] = it }
    }

    /** The replies under the top comment [id], oldest first. */
    private fun replies(id: String) = comments.values.filter { it["parentId"] == id && it["status"] == 0 }
        .sortedBy { asLong(it["createdTime"]) }

    /** DynamicMessageData of [c] as [viewer] sees it. */
    private fun out(c: Map<String, Any?>, viewer: String?, asComment: Boolean): Map<String, Any?> = LinkedHashMap(c).apply {
        val id = c["id"] as String
        val u = s.users.users[c["userId"]]
        val r = s.users.users[c["repliedUserId"]]
        this["avatar"] = u?.get("avatar")
        this["userName"] = u?.get("userName") ?: ""
        this["repliedUserName"] = r?.get("userName")
        this["repliedUserAvatar"] = r?.get("avatar")
        this["likesCount"] = commentLikes.count { it.second == id }
        this["like"] = viewer != null && commentLikes.contains(viewer to id)
        val children = if (asComment) replies(id) else emptyList()
        this["childCommentsCount"] = children.size
        // a comment comes with the first page of its replies (the app's reply page holds 5): the app shows them under
        // it and adds the replies sent from the screen to that list
        this["replies"] = children.take(5).map { out(it, viewer, false) }
        // the app reads a comment's commentsCount as its post's comment total (comment sheet title, video row count)
        this["commentsCount"] = comments.values.count { it["dynamicId"] == c["dynamicId"] && it["status"] == 0 }
    }

    private fun visible(keyword: String, isVideo: Boolean) = posts.values.filter { it["status"] == 0 }
        .filter { !isVideo || it["videoUrl"] != null }
        .filter { p -> keyword.isEmpty() || listOf("content", "title", "tags").any { (p[it] as String).contains(keyword, true) } ||
            (s.users.users[p["userId"]]?.get("userName") as String?).orEmpty().contains(keyword, true) }
        .sortedWith(compareByDescending<Map<String, Any?>> { asInt(it["isPinned"]) }.thenByDescending { asLong(it["createdTime"]) })

    override fun routes(r: MutableMap<String, (Req) -> Any?>) {
        r["api/dynamic/queryDynamic"] = { req ->
            val viewer = s.viewerOf(req)
            val list = visible(req.str("keyword").orEmpty().trim(), req.bool("isVideo"))
                .filter { !req.bool("isLike") || (viewer != null && likes.contains(viewer to it["id"])) }
            page(list.map { out(it, viewer) }, req)
        }
        r["api/dynamic/queryMineDynamic"] = { req ->
            val owner = req.str("userId")?.takeIf { it.isNotBlank() } ?: s.userOf(req)["userId"]
            val viewer = req.str("otherUserId")?.takeIf { it.isNotBlank() && it != "null" } ?: s.viewerOf(req)
            page(visible(req.str("keyword").orEmpty().trim(), req.bool("isVideo")).filter { it["userId"] == owner }
                .map { out(it, viewer) }, req)
        }
        r["api/dynamic/queryDynamicTitle"] = { req ->
            val keyword = req.str("keyword").orEmpty().trim()
            visible("", false).map { it["title"] as String }.filter { it.isNotBlank() && it.contains(keyword, true) }.distinct().take(10)
        }
        r["api/dynamic/queryDynamicDetail"] = { req ->
            val p = post(req.str("id") ?: req.str("dynamicId"))
            p["viewsCount"] = asInt(p["viewsCount"]) + 1
            out(p, s.viewerOf(req))
        }
        r["api/dynamic/queryDynamicComment"] = { req ->
            val post = post(req.str("id") ?: req.str("dynamicId"))
            val viewer = s.viewerOf(req)
            page(comments.values.filter { it["dynamicId"] == post["id"] && it["parentId"] == "" && it["status"] == 0 }
                .sortedByDescending { asLong(it["createdTime"]) }.map { out(it, viewer, true) }, req)
        }
        r["api/dynamic/queryDynamicItemComment"] = { req ->
            val parent = comments[req.str("id")] ?: fail("评论不存在", "404")
            val viewer = s.viewerOf(req)
            page(replies(parent["id"] as String).map { out(it, viewer, false) }, req)
        }
        r["api/dynamic/sendDynamicComment"] = { req ->
            val u = s.userOf(req)
            val c = comment(req.map - "id", u["userId"] as String)
            out(c, u["userId"] as String, c["parentId"] == "")
        }
        r["api/dynamic/dynamicCommonLike"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            val c = comments[req.str("id")]?.takeIf { it["status"] == 0 } ?: fail("评论不存在", "404")
            if (req.bool("status")) commentLikes.add(userId to c["id"] as String) else commentLikes.remove(userId to c["id"] as String)
            out(c, userId, c["parentId"] == "")
        }
        r["api/dynamic/dynamicLike"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            val p = post(req.str("dynamicId") ?: req.str("id"))
            if (req.bool("status")) likes.add(userId to p["id"] as String) else likes.remove(userId to p["id"] as String)
            out(p, userId)
        }
        r["api/dynamic/publish"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            val old = req.str("id")?.takeIf { it.isNotBlank() }?.let { posts[it] }
            if (old != null && old["userId"] != userId) fail("只能编辑自己的动态", "403")
            out(save(req.map, userId, old), userId)
        }
        r["api/dynamic/deleteDynamic"] = { req ->
            val p = post(req.str("id") ?: req.str("dynamicId"))
            val userId = s.viewerOf(req)
            if (userId != null && p["userId"] != userId) fail("只能删除自己的动态", "403")
            p["status"] = 1
            p["updatedTime"] = s.now()
            true
        }
    }
}
