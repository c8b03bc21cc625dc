/*
 * Holds shop trend data as plain immutable values: an outer object with overall totals and a list
 * of per-shop records, each of which can carry its own list of marketing entries. There is no
 * logic; data is only passed in through constructors and read back from properties.
 */
package com.talravel.aihuo.mvp.shop.model

/**
 * The three totals are strings rather than numbers, so callers must parse them before doing
 * arithmetic; the list may be null as well as empty.
 */
data class ShopDataTrendBean(
    val shopDtoList: List<ShopDto>?,
    val total: String?,
    val totalSaleAmount: String?,
    val totalSaleVolume: String?
) {
    /**
     * Each record carries its own date. Only itemCount, saleAmount and saleVolume are typed as
     * Long, while every other count, average and ratio is a String, and all of them may be null.
     * As a data class, its equality and copy cover every listed property, including the nested
     * lists.
     */
    data class ShopDto(
        val avgPrice: String?,
        val avgSaleAmount: String?,
        val avgSaleVolume: String?,
        val brandCount: String?,
        val categoryCount: String?,
        val collectCount: String?,
        val creditScore: String?,
        val date: String?,
        val fansCount: String?,
        val firstDataDate: String?,
        val isDemoFlag: String?,
        val isInclude: String?,
        val isMonitor: String?,
        val isTeamMonitor: String?,
        val itemCount: Long?,
        val itemCountMomRatio: String?,
        val itemCountYoyRatio: String?,
        val mainCategoryId: String?,
        val mainCategoryName: String?,
        val marketing: String?,
        val marketingList: List<Marketing>?,
        val newlyCount: String?,
        val openDate: String?,
        val reImportFlag: String?,
        val saleAmount: Long?,
        val saleAmountMomRatio: String?,
        val saleAmountYoyRatio: String?,
        val saleItemCount: String?,
        val saleItemRatio: String?,
        val saleVolume: Long?,
        val saleVolumeMomRatio: String?,
        val saleVolumeYoyRatio: String?,
        val sellerId: String?,
        val sellerName: String?,
        val shopId: String?,
        val shopLogo: String?,
        val shopName: String?,
        val topCategoryIdList: List<String>?,
        val topCategoryList: List<String>?
    ) {
        /**
         * Pairs a marketing type with a day count, both kept as nullable strings.
         */
        data class Marketing(
            val days: String?,
            val marketingType: String?
        )
    }
}
