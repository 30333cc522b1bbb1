/*
 * Holds one record with text, count and time fields, plus an optional list of replies of the same
 * type, so records can nest into a tree.
 */
package com.yang.lib_common.data

data class DynamicMessageData(
    var avatar: String?,
    var content: String,
    var createdTime: Long,
    var deviceInfo: String,
    var dynamicId: String,
    var edited: Int,
    var id: String,
    var likesCount: Int,
    var location: String,
    var parentId: String,
    var replies:  List<DynamicMessageData>? = ArrayList(),
    var status: Int,
    var updatedTime: Long,
    var userId: String,
    var userIp: String,
    var userName: String,
    var repliedUserId: String? ,
    var repliedCommentId: String? ,
    var repliedUserName: String? ,
    var repliedUserAvatar: String?,
    var like: Boolean = false,
    var commentsCount:Int ,
    var childCommentsCount: Int) {
    /**
     * These three fields sit in the class body, so the data-class equals, hashCode, toString and
     * copy ignore them.
     */
    var isExpand: Boolean = false
    var isLoading :Boolean = false
    var itemPageNum = 1

}
