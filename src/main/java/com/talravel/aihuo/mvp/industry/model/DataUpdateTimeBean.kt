/*
 * Holds nullable date strings plus a nullable Int status and type, unlike the all-String category
 * models.
 */
package com.talravel.aihuo.mvp.industry.model

data class DataUpdateTimeBean(
    val dataDate: String?,
    val insertDate: String?,
    val status: Int?,
    val type: Int?,
    val allDataUpdateDate: String?,
    val updateDate:String?,
    val monthDate:String?
)
