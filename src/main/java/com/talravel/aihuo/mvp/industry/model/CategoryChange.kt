/*
 * Holds one category record with its parent link; every field, even level and status, is a
 * nullable String.
 */
package com.talravel.aihuo.mvp.industry.model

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
