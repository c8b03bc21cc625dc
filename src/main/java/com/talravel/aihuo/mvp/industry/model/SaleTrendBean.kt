/*
 * Holds sales trend data in read-only properties: an outer bean with an optional forecast list and
 * an optional list of Trend rows, each carrying a trendDate, brand and category fields and metric
 * values. Every property is nullable and every metric is kept as a String, so any reader must
 * handle null and parse numbers itself.
 */
package com.talravel.aihuo.mvp.industry.model

/**
 * Either list may be null as well as empty, so callers should treat null like an empty list before
 * iterating. Nothing here ties forecastList entries to trendList rows.
 */
data class SaleTrendBean(
    val forecastList: List<String>?,
    val trendList: List<Trend>?
) {
    /**
     * As a data class, two Trend rows are equal only when every field matches, and copy can change
     * single values. Numeric text such as saleAmount is not checked here, so a malformed value
     * only fails where it is parsed.
     */
    data class Trend(
        val brand: String?,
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
        val trendDate: String?
    )
}
