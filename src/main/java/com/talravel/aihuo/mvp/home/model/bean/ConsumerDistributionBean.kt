/*
 * Holds one distribution record: ratios and keyword counts are nullable numbers, good and bad
 * ratios as Double but the rest as Float, while commentCount stays a nullable String.
 */
package com.talravel.aihuo.mvp.home.model.bean

data class ConsumerDistributionBean(
    val badDistributionTypeRatio: Double?,
    val badKeywordCount: Float?,
    val commentCount: String?,
    val distributionType: String?,
    val distributionTypeRatio: Float?,
    val goodDistributionTypeRatio: Double?,
    val goodKeywordCount: Float?,
    val keywordCount: Float?
)
