/*
 * Groups a category path as nullable id and name pairs for a big category, four numbered levels
 * and a last one, plus a nullable CategoryChange list.
 */
package com.talravel.aihuo.mvp.industry.model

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
    val lastCategoryId: String?,
    val lastCategoryName: String?,
    val sortOrder: String?
)
