/*
 * Holds one category record: ids and names for a big category, four numbered category levels and a
 * last category, plus a list of changes. Every field is a nullable String, so values such as
 * level, sortOrder or status stay text and any caller must parse or null-check them itself.
 */
package com.talravel.aihuo.mvp.home.model.bean

data class ConsumerCategoryBean(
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
     * Each change entry carries a category id and name, its parent's id and name, a changeName and
     * an insertDate, again all as nullable Strings.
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
