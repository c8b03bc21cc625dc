/*
 * Holds one row of category ranking data as plain immutable values, with no logic of its own. A
 * SubCategoryRankBean carries the counts and ratios for a category. An optional CategoryMapping
 * nests inside it, and that mapping may carry a list of CategoryChange entries. Since these are
 * data classes, Kotlin supplies equals, hashCode, toString and copy, so two rows with identical
 * field values compare equal.
 */
package com.talravel.aihuo.mvp.industry.model

/**
 * Every field here, counts and ratios included, is a nullable String. A reader must check for null
 * and convert the text to a number before doing arithmetic or sorting; sorting saleAmount as text
 * would put "9" after "10". isParent is text too, not a Boolean. Most measures come as a value
 * plus MomRatio and YoyRatio fields, and saleAmount and saleVolume each add a fourth, plain Ratio
 * field.
 */
data class SubCategoryRankBean(val brand: String?,
                               val brandCount: String?,
                               val brandCountMomRatio: String?,
                               val brandCountYoyRatio: String?,
                               val categoryId: String?,
                               val categoryMapping: CategoryMapping?,
                               val categoryName: String?,
                               val collectCount: String?,
                               val collectCountMomRatio: String?,
                               val collectCountYoyRatio: String?,
                               val commentCount: String?,
                               val commentCountMomRatio: String?,
                               val commentCountYoyRatio: String?,
                               val isParent: String?,
                               val itemCount: String?,
                               val itemCountMomRatio: String?,
                               val itemCountYoyRatio: String?,
                               val platformId: String?,
                               val preSaleAmount: String?,
                               val preSaleAmountMomRatio: String?,
                               val preSaleAmountYoyRatio: String?,
                               val preSaleVolume: String?,
                               val preSaleVolumeMomRatio: String?,
                               val preSaleVolumeYoyRatio: String?,
                               val saleAmount: String?,
                               val saleAmountMomRatio: String?,
                               val saleAmountRatio: String?,
                               val saleAmountYoyRatio: String?,
                               val saleVolume: String?,
                               val saleVolumeMomRatio: String?,
                               val saleVolumeRatio: String?,
                               val saleVolumeYoyRatio: String?,
                               val shopCount: String?,
                               val shopCountMomRatio: String?,
                               val shopCountYoyRatio: String?,
                               val trendDate: String?) {
    // Both this mapping and its categoryChangeList are nullable, so code walking from a row to its
    // change entries needs a null check at each step. Under equals, an empty list and a null list
    // are different values. sortOrder is also a String, so ordering by it needs a numeric
    // conversion first.
    data class CategoryMapping(val bigCategoryId: String?,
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
                               val sortOrder: String?)

    // Each entry holds parentCategoryId and level as nullable Strings rather than a reference to
    // another object. Any tree built from these entries must be put together by matching ids.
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
