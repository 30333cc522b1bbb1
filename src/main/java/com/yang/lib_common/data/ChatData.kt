/*
 * Mutable record of one chat message: sender, receiver, content, flags and timestamps, with every
 * field a var.
 */
package com.yang.lib_common.data

data class ChatData(
    var fileUrl: String,
    var chatId: String,
    var createTime: Long,
    var deviceInfo: String,
    var isDeleted: Boolean,
    var isRetracted: Boolean,
    var isUrgent: Boolean,
    var location: String,
    var messageContent: String,
    var messageId: String,
    var messageType: Int,
    var priority: Int,
    var receiveUserId: String,
    var sendUserId: String,
    var status: Int,
    var updateTime: Long,
    var userId: String,
    var userName: String,
    var avatar: String?,
    var messageCount: Int = 0,
    var sendUserType: Int = 0,
    var messageTotalCount: Int = 0,
    var sendId : String
)
