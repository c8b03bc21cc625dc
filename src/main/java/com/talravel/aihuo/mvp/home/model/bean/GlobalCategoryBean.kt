/*
 * Holds one category record as an immutable value: id and name pairs under the bigCategory, cat1t
 * to cat4t and lastCategory prefixes, plus parent, sort order and status fields, and an optional
 * list of CategoryChange entries.
 */
package com.talravel.aihuo.mvp.home.model.bean

/**
 * Every field is nullable, so callers must handle missing values; level alone is typed Int?, while
 * sortOrder and the other fields stay strings.
 */
data class GlobalCategoryBean(val bigCategoryId: String?,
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
                              val level: Int?,
                              val parentCategoryId: String?,
                              val sortOrder: String?,
                              val status: String?) {

    /**
     * Entry type for categoryChangeList; unlike the outer class, its level is a String?.
     */
    data class CategoryChange(val categoryId: String?,
                              val categoryName: String?,
                              val changeName: String?,
                              val insertDate: String?,
                              val isParent: String?,
                              val level: String?,
                              val parentCategoryId: String?,
                              val parentCategoryName: String?,
                              val status: String?)
}
