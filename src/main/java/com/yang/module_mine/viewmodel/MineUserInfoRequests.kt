package com.yang.module_mine.viewmodel

import com.yang.lib_common.data.LocalImageData

/**
 * Uploads the profile images in one request: avatar first, background second, so the result list
 * keeps that order.
 */
fun MineViewModel.upLoadFile(avatarPath: List<LocalImageData>, backgroundPath: List<LocalImageData>) {
    // With one avatar and one background, result[0] is the avatar and result[1] the background. An
    // empty avatar list moves the background to index 0.
    uploadFile(avatarPath + backgroundPath)
}

/**
 * Sends the edited profile; a null avatar leaves the current one unchanged.
 */
fun MineViewModel.putUserInfo(backgroundUrl: String, headImg: String?, bio: String) {
    // infoBg and desc are always sent, even when empty.
    val params = mutableMapOf<String, Any>("infoBg" to backgroundUrl, "desc" to bio)
    if (headImg != null) {
        params["avatar"] = headImg
    }
    updateUserInfo(params)
}
