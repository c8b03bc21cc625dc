/*
 * Holds one consumer comment record as nested data classes, with category mapping, crowd and
 * keyword lists inside it. Every field is nullable, so any part may be absent. Only
 * localCommentKeywords is a var, so it can be set after construction while the other fields stay
 * fixed.
 */
package com.talravel.aihuo.mvp.home.model.bean

import com.talravel.aihuo.mvp.home.model.vo.CommentKeyWords

/**
 * The data class equals and hashCode include localCommentKeywords, so setting it changes how two
 * instances compare.
 */
data class ConsumerOriginalCommentBean(
    val categoryMapping: CategoryMapping?,
    val commentContent: String?,
    val commentId: String?,
    val commentTime: String?,
    val crowds: List<Crowd>?,
    val date: String?,
    val itemId: String?,
    val itemTitle: String?,
    val lastCategoryId: String?,
    val orgKeywords: List<OrgKeyword>?,
    val picUrl: String?,
    val platformId: String?,
    val scenes: List<String>?,
    val shopId: String?,
    val shopName: String?,
    val sku: String?,
    var localCommentKeywords:List<CommentKeyWords>?
) {
    /**
     * isParent, level, sortOrder and status are kept as String?, so callers must parse them to
     * compare them as numbers or flags.
     */
    data class CategoryMapping(
        val bigCategoryId: String?,
        val bigCategoryName: String?,
        val cat1tId: String?,
        val cat1tName: String?,
        val cat2tId: String?,
        val cat2tName: String?,
        val cat3tId: String?,
        val cat3tName: String?,
        val cat4tId: String?,
        val cat4tName: String?,
        val categoryChangeList: List<CategoryChange>?,
        val isParent: String?,
        val lastCategoryId: String?,
        val lastCategoryName: String?,
        val level: String?,
        val parentCategoryId: String?,
        val sortOrder: String?,
        val status: String?
    ) {
        /**
         * One entry of categoryChangeList, which also carries its parent category's id and name.
         */
        data class CategoryChange(
            val categoryId: String?,
            val categoryName: String?,
            val changeName: String?,
            val insertDate: String?,
            val isParent: String?,
            val level: String?,
            val parentCategoryId: String?,
            val parentCategoryName: String?,
            val status: String?
        )
    }

    /**
     * suitable is a String?, not a Boolean, so any test of it is a text comparison.
     */
    data class Crowd(
        val crowd: String?,
        val suitable: String?
    )

    data class OrgKeyword(
        val distributionType: String?,
        val keyword: String?,
        val keywordType: String?
    )
}
