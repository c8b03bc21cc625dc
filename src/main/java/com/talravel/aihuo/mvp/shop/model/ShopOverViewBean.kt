/*
 * Holds a shop's summary figures as immutable data classes with no logic beyond what Kotlin
 * generates for them. The outer class nests a CategoryMapping, a ShopDsrDto, and lists of Tag,
 * Marketing and ShopChangeName, and CategoryMapping in turn holds a list of CategoryChange. Every
 * scalar, including counts, ratios, scores and dates, is a nullable String, so callers must check
 * for null and convert text to numbers or dates themselves.
 */
package com.talravel.aihuo.mvp.shop.model

/**
 * equals, hashCode, toString and copy cover every constructor property, so two instances are equal
 * only when all fields match, with nested lists compared element by element.
 */
data class ShopOverViewBean(
    val avgPrice: String?,
    val avgRefundSpeed: String?,
    val avgSaleAmount: String?,
    val avgSaleVolume: String?,
    val brandCount: String?,
    val categoryCount: String?,
    val categoryMapping: CategoryMapping?,
    val city: String?,
    val collectCount: String?,
    val creditScore: String?,
    val date: String?,
    val disputeRate30day: String?,
    val fansCount: String?,
    val firstDataDate: String?,
    val id: String?,
    val isDemoFlag: String?,
    val isInclude: String?,
    val isMonitor: String?,
    val isTeamMonitor: String?,
    val itemCount: String?,
    val itemCountMomRatio: String?,
    val itemCountYoyRatio: String?,
    val mainCategoryId: String?,
    val mainCategoryName: String?,
    val marketing: String?,
    val marketingList: List<Marketing>?,
    val newlyCount: String?,
    val openDate: String?,
    val platformId: String?,
    val province: String?,
    val reImportFlag: String?,
    val refundRate30day: String?,
    val saleAmount: String?,
    val saleAmountMomRatio: String?,
    val saleAmountYoyRatio: String?,
    val saleItemCount: String?,
    val saleItemRatio: String?,
    val saleVolume: String?,
    val saleVolumeMomRatio: String?,
    val saleVolumeYoyRatio: String?,
    val sellerId: String?,
    val sellerName: String?,
    val servicePromise: String?,
    val shopChangeNameList: List<ShopChangeName>?,
    val shopDsr: String?,
    val shopDsrDto: ShopDsrDto?,
    val shopId: String?,
    val shopLogo: String?,
    val shopName: String?,
    val shopStatus: String?,
    val tag: List<Tag>?,
    val topCategoryIdList: List<String>?,
    val topCategoryList: List<String>?,
    val topFlag: String?,
) {
    // Each field may be null on its own, and two Tags with all fields null compare equal.
    data class Tag(
        val id: String?,
        val tagName: String?,
        val tagStyle: String?,
    )

    // days is text, so a value such as "7" has to be parsed before any arithmetic, and the caller
    // must handle null or non-numeric input.
    data class Marketing(
        val days: String?,
        val marketingType: String?
    )

    // Three parallel groups (consignment, match, service) each carry AvgScore, Greater and
    // RateNum, alongside three shop-level fields.
    data class ShopDsrDto(
        val consignmentAvgScore: String?,
        val consignmentGreater: String?,
        val consignmentRateNum: String?,
        val industry: String?,
        val matchAvgScore: String?,
        val matchGreater: String?,
        val matchRateNum: String?,
        val serviceAvgScore: String?,
        val serviceGreater: String?,
        val serviceRateNum: String?,
        val shopGoodsRatio: String?,
        val shopRankNum: String?
    )

    // Each entry pairs oldShopName with shopName and insertDate, and nothing here sorts or
    // deduplicates the list.
    data class ShopChangeName(
        val insertDate: String?,
        val oldShopName: String?,
        val shopId: String?,
        val shopName: String?
    )

    // cat1t to cat4t are four fixed id and name pairs, and nothing here checks that lastCategoryId
    // matches any of them.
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
        val sortOrder: String?,
    ) {
        /**
         * level and isParent are Strings, so a check such as level == "2" compares text, not
         * numbers.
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
            val status: String?,
        )
    }

}
