/*
 * Holds one brand's overview figures as an immutable value: each metric is a String paired with
 * two nullable Double ratio fields, alongside brand details and a nested list of merge records.
 */
package com.talravel.aihuo.mvp.brand.model

/**
 * Every property is nullable, so callers must handle null for any absent value; flags such as
 * isMonitor are Strings, not Booleans.
 */
data class BrandOverViewBean(
        val avgPrice: String?,
        val avgPriceMomRatio: Double?,
        val avgPriceYoyRatio: Double?,
        val brand: String?,
        val brandLogo: String?,
        val brandMergeList: List<BrandMerge>?,
        val collectCount: String?,
        val collectCountMomRatio: Double?,
        val collectCountYoyRatio: Double?,
        val commentCount: String?,
        val commentCountMomRatio: Double?,
        val commentCountYoyRatio: Double?,
        val date: String?,
        val isDemoFlag: String?,
        val isMonitor: String?,
        val isTeamMonitor: String?,
        val itemCount: String?,
        val itemCountMomRatio: Double?,
        val itemCountYoyRatio: Double?,
        val saleAmount: String?,
        val saleAmountMomRatio: Double?,
        val saleAmountYoyRatio: Double?,
        val saleVolume: String?,
        val saleVolumeMomRatio: Double?,
        val saleVolumeYoyRatio: Double?,
        val shopCount: String?,
        val shopCountMomRatio: Double?,
        val shopCountYoyRatio: Double?) {

    /**
     * One entry of brandMergeList linking brand to mergerBrand, with mergerDate kept as an
     * unparsed String.
     */
    data class BrandMerge(
            val brand: String?,
            val mergerBrand: String?,
            val mergerDate: String?
    )
}
