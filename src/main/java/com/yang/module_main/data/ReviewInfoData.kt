package com.yang.module_main.data

/**
 * 评价草稿：一件待评价商品的评价内容和评价图片（上传后的地址），只在客户端使用。
 */
data class ReviewInfoData(
    var content: String? = null,
    var evluateImage: MutableList<String> = ArrayList()
)
