package com.talravel.aihuo.mvp.industry.model

/**
 * @desc 市场概况VO
 */
data class MarketOverViewBean(
    val brandCount: String?,
    val brandCountMomRatio: Double?,
    val brandCountYoyRatio: Double?,
    val categoryId: String?,
    val categoryMapping: CategoryMapping?,
    val collectCount: String?,
    val collectCountMomRatio: Double?,
    val collectCountYoyRatio: Double?,
    val commentCount: String?,
    val commentCountMomRatio: Double?,
    val commentCountYoyRatio: Double?,
    val date: String?,
    val itemCount: String?,
    val itemCountMomRatio: Double?,
    val itemCountYoyRatio: Double?,
    val platformId: String?,
    val preSaleAmount: String?,
    val preSaleAmountMomRatio: Double?,
    val preSaleAmountYoyRatio: Double?,
    val preSaleVolume: String?,
    val preSaleVolumeMomRatio: Double?,
    val preSaleVolumeYoyRatio: Double?,
    val saleAmount: String?,
    val saleAmountMomRatio: Double?,
    val saleAmountYoyRatio: Double?,
    val saleVolume: String?,
    val saleVolumeMomRatio: Double?,
    val saleVolumeYoyRatio: Double?,
    val shopCount: String?,
    val shopCountMomRatio: Double?,
    val shopCountYoyRatio: Double?
)
