/*
 * Mutable data holder storing one emoji as an Int path.
 */
package com.yang.module_message.data

data class EmojiData(
    var path: Int
)
