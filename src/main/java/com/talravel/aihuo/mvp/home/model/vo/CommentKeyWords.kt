package com.talravel.aihuo.mvp.home.model.vo

/**
 * 描述：点评关键词
 */
data class CommentKeyWords(
    val text: String,
    val isKeyWord: Boolean,
    val keywordType: String = "",
    val distributionType: String = ""
)
