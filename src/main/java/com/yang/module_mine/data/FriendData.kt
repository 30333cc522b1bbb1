package com.yang.module_mine.data

/**
 * One row of the follow / fans list (api/user/queryFriend).
 */
data class FriendData(
    val friendId: String,
    val userId: String?,
    val userName: String?,
    val avatar: String?,
    val desc: String?,
    val type: Int,
    val mutual: Boolean
)
