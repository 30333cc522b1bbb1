package com.yang.lib_common.data

import app.common.SpUtils
import app.livebus.LiveDataBus
import com.google.gson.Gson
import com.yang.lib_common.http.MResult

/**
 * The logged-in user: kept in memory and, as JSON, in the key-value store under "user_info", so it
 * is still there after a restart. userInfo is null while nobody is logged in.
 */
object UserInfoHold {

    private const val KEY_USER_INFO = "user_info"

    private val gson = Gson()

    private var cachedUserInfo: UserInfoData? = null

    /** Read from the store on first use, then from memory. */
    val userInfo: UserInfoData?
        get() {
            // While nothing is stored, every access reads the store again.
            if (cachedUserInfo == null) {
                val json = SpUtils.get("", KEY_USER_INFO)
                if (json.isNotEmpty()) {
                    cachedUserInfo = gson.fromJson(json, UserInfoData::class.java)
                }
            }
            return cachedUserInfo
        }

    val userId: String?
        get() = userInfo?.userId

    /** Replaces the stored user; null clears it. */
    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoData?) {
        cachedUserInfo = userInfo
        // SpUtils.put takes the value first, then the key. Clearing stores "", which the getter
        // treats as no user.
        SpUtils.put(if (userInfo == null) "" else gson.toJson(userInfo), KEY_USER_INFO)
    }

    /**
     * Login answer: stores the user, its token ("" when it has none) and login status 200, then
     * posts 200 on the "login_status" channel.
     */
    fun loginSuccess(result: MResult<UserInfoData>) {
        saveUserInfo(result.data)
        // The token is also kept on its own under "token", apart from the stored user.
        SpUtils.put(result.data.token ?: "", "token")
        SpUtils.put(200, "login_status")
        LiveDataBus.get().channel("login_status").postValue(200)
    }
}
