package stubs.server

import java.time.LocalDate
import java.util.UUID
import kotlin.random.Random

/**
 * Users (login by phone + SMS code or phone + MD5 password, tokens), profile, password/phone
 * change, sign-in, young mode, removal, feedback, follows/fans, app config and last version.
 * A user record holds the fields of com.yang.lib_common.data.UserInfoData; "_" keys stay private.
 */
internal class Users(private val s: BackendServer) : Area {
    val users = LinkedHashMap<String, MutableMap<String, Any?>>()
    /** phone -> last SMS code sent (kept until used). */
    val codes = HashMap<String, String>()
    /** token -> userId */
    val tokens = HashMap<String, String>()
    /** (follower, followed) */
    val follows = LinkedHashSet<Pair<String, String>>()
    val feedback = ArrayList<Map<String, Any?>>()
    private var config: Map<String, Any?> = emptyMap()
    private var version: Map<String, Any?> = emptyMap()

    fun seed(seed: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        config = seed["config"] as? Map<String, Any?> ?: emptyMap()
        @Suppress("UNCHECKED_CAST")
        version = (seed["version"] as? Map<String, Any?> ?: emptyMap()).mapValues { (k, v) ->
            if (k.endsWith("Time")) asLong(v) else v
        }
        seedList(seed, "users").forEach { u -> create(asStr(u["phone"])!!, u) }
        @Suppress("UNCHECKED_CAST")
        (seed["follows"] as? List<List<String>>).orEmpty().forEach { follows.add(it[0] to it[1]) }
    }

    private fun create(phone: String, from: Map<String, Any?> = emptyMap()): MutableMap<String, Any?> {
        val now = s.now()
        val id = asStr(from["userId"]) ?: s.newId("u")
        val u = linkedMapOf<String, Any?>(
            "token" to null, "address" to "", "appVersion" to "", "avatar" to null, "balance" to 0, "birth" to 0L,
            "city" to "", "createTime" to now, "deletionReason" to "", "fans" to 0, "follow" to 0, "ipAddress" to "127.0.0.1",
            "isActive" to true, "isAdmin" to false, "isDeleted" to false, "lastActivity" to now, "lastLogin" to "",
            "level" to 1, "location" to "", "password" to "", "phone" to phone, "phoneModel" to "", "points" to 0,
            "postalCode" to "", "referralCode" to id.uppercase(), "sign" to false, "trackData" to "", "updateTime" to now,
            "userId" to id, "userName" to "用户" + phone.takeLast(4), "desc" to null, "infoBg" to "", "chatBg" to "",
            "idCard" to null, "userHeight" to null, "userWeight" to null, "userPayPassword" to null, "youngPassword" to null,
            "userAge" to null, "userSex" to null, "userRealName" to null, "openYoung" to false, "currentLocation" to null,
            "_signDay" to -1L,
        )
        from.forEach { (k, v) -> if (u.containsKey(k)) u[k] = if (v is Double && u[k] is Int) v.toInt() else v }
        users[id] = u
        return u
    }

    /** The UserInfoData of [u]; its token only for the user itself ([forSelf]). */
    fun info(u: Map<String, Any?>, forSelf: Boolean = false): Map<String, Any?> = public(u).apply {
        val id = u["userId"]
        this["fans"] = follows.count { it.second == id }
        this["follow"] = follows.count { it.first == id }
        this["sign"] = u["_signDay"] == LocalDate.now().toEpochDay()
        this["password"] = ""
        this["youngPassword"] = null
        this["userPayPassword"] = null
        if (!forSelf) this["token"] = null
    }

    /** Publishes a new app version ("name_code"), as the shop's admin would; queryLastAppVersion answers it. */
    fun publishVersion(versionText: String, content: String, force: Boolean = false, tagUserId: String? = null) {
        version = version + mapOf("id" to s.newId("v"), "version" to versionText, "content" to content, "force" to force,
            "tagUserId" to tagUserId, "createTime" to s.now(), "updateTime" to s.now())
    }

    private fun byPhone(phone: String) = users.values.firstOrNull { it["phone"] == phone && it["isDeleted"] != true }

    /** Checks and uses up the SMS code sent to [phone]. */
    private fun useCode(phone: String, code: String?) {
        if (code.isNullOrBlank()) fail("请输入验证码")
        if (codes[phone] != code) fail("验证码错误")
        codes.remove(phone)
    }

    private fun self(req: Req, u: Map<String, Any?>) = s.users.tokens[req.headers["token"].orEmpty()] == u["userId"]

    override fun routes(r: MutableMap<String, (Req) -> Any?>) {
        r["api/user/sendVerificationCode"] = { req ->
            val phone = req.str("phone").orEmpty()
            if (!Regex("1\\d{10}").matches(phone)) fail("请输入正确的手机号")
            val code = (100000 + Random.nextInt(900000)).toString()
            codes[phone] = code
            code
        }
        r["api/user/login"] = { req ->
            val phone = req.str("phone").orEmpty()
            if (!Regex("1\\d{10}").matches(phone)) fail("请输入正确的手机号")
            val password = req.str("password")
            val u = if (!password.isNullOrEmpty() && req.str("verification").isNullOrEmpty()) {
                byPhone(phone)?.takeIf { (it["password"] as String).equals(password, true) && password.isNotEmpty() }
                    ?: fail("手机号或密码错误")
            } else {
                useCode(phone, req.str("verification"))
                byPhone(phone) ?: create(phone)
            }
            val token = UUID.randomUUID().toString().replace("-", "")
            tokens.entries.removeIf { it.value == u["userId"] }
            tokens[token] = u["userId"] as String
            u["token"] = token
            u["lastLogin"] = java.time.LocalDateTime.now().toString()
            u["lastActivity"] = s.now()
            info(u, true)
        }
        r["api/user/getUserInfo"] = { req -> val u = s.userOf(req); info(u, self(req, u)) }
        r["api/user/updateUserInfo"] = { req ->
            val u = s.userOf(req)
            // the new values are checked before any is stored, so a refused edit changes nothing
            val changes = linkedMapOf<String, Any?>()
            listOf("userName", "avatar", "desc", "infoBg", "chatBg", "birth", "city", "address", "location", "postalCode",
                "userSex", "userAge", "userHeight", "userWeight", "userRealName", "idCard", "currentLocation", "phoneModel",
                "appVersion").forEach { k ->
                if (req.has(k)) changes[k] = if (k == "birth") asLong(req.map[k] ?: req.query[k]) else req.str(k)
            }
            if (((if ("userName" in changes) changes["userName"] else u["userName"]) as String?).isNullOrBlank()) fail("昵称不能为空")
            u.putAll(changes)
            u["updateTime"] = s.now()
            info(u, self(req, u))
        }
        r["api/user/changePassword"] = { req ->
            val u = s.userOf(req)
            val phone = req.str("phone").orEmpty()
            if (phone != u["phone"]) fail("手机号与账号不符")
            val password = req.str("password")?.takeIf { it.isNotBlank() } ?: fail("请输入新密码")
            useCode(phone, req.str("verification"))
            u["password"] = password
            u["updateTime"] = s.now()
            info(u, self(req, u))
        }
        r["api/user/changePhone"] = { req ->
            val u = s.userOf(req)
            val phone = req.str("phone").orEmpty()
            if (!Regex("1\\d{10}").matches(phone)) fail("请输入正确的手机号")
            if (byPhone(phone)?.let { it !== u } == true) fail("该手机号已被使用")
            useCode(phone, req.str("verification"))
            u["phone"] = phone
            u["updateTime"] = s.now()
            info(u, self(req, u))
        }
        r["api/user/sign"] = { req ->
            val u = s.userOf(req)
            val today = LocalDate.now().toEpochDay()
            if (u["_signDay"] == today) fail("今天已经签到过了")
            u["_signDay"] = today
            u["points"] = asInt(u["points"]) + 10
            info(u, self(req, u))
        }
        r["api/user/openYoung"] = { req ->
            val u = s.userOf(req)
            val password = req.str("youngPassword")?.takeIf { it.isNotBlank() } ?: fail("请输入密码")
            if (req.bool("isOpenYoung")) {
                u["youngPassword"] = password
                u["openYoung"] = true
            } else {
                if (!(u["youngPassword"] as String?).equals(password, true)) fail("密码错误")
                u["openYoung"] = false
            }
            info(u, self(req, u))
        }
        r["api/user/removeUser"] = { req ->
            val u = s.userOf(req)
            u["isDeleted"] = true
            u["isActive"] = false
            u["deletionReason"] = req.str("reason") ?: req.str("deletionReason") ?: ""
            tokens.entries.removeIf { it.value == u["userId"] }
            true
        }
        r["api/user/report"] = { req ->
            val content = req.str("content")?.takeIf { it.isNotBlank() } ?: fail("请输入反馈内容")
            feedback.add(mapOf("userId" to s.viewerOf(req), "content" to content, "fileUrl" to req.str("fileUrl").orEmpty(),
                "createTime" to s.now()))
            true
        }
        r["api/user/queryFriend"] = { req ->
            val u = s.userOf(req)
            val id = u["userId"]
            val type = req.int("type")
            // type 0: the users [id] follows; otherwise its fans.
            val others = follows.filter { if (type == 0) it.first == id else it.second == id }
                .map { if (type == 0) it.second else it.first }
            page(others.mapNotNull { users[it] }.filter { it["isDeleted"] != true }.map { f ->
                val fid = f["userId"] as String
                linkedMapOf("friendId" to fid, "userId" to id, "userName" to f["userName"], "avatar" to f["avatar"],
                    "desc" to f["desc"], "type" to type,
                    "mutual" to (follows.contains(id to fid) && follows.contains(fid to id)), "createTime" to f["createTime"])
            }, req)
        }
        r["api/user/unFollow"] = { req ->
            // userId stops following friendId.
            val u = s.userOf(req)
            val friendId = req.str("friendId").orEmpty()
            follows.remove(u["userId"] as String to friendId) || fail("未关注该用户")
        }
        r["api/user/deleteFans"] = { req ->
            // friendId stops following userId.
            val u = s.userOf(req)
            val friendId = req.str("friendId").orEmpty()
            follows.remove(friendId to u["userId"] as String) || fail("该用户不是你的粉丝")
        }
        r["api/app/queryAppConfig"] = { config }
        r["api/app/queryLastAppVersion"] = { version }
    }
}
