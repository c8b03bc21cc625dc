/*
 * Data update record; only monthDate is non-nullable, other fields may be null.
 */
package com.talravel.aihuo.mvp.brand.model

data class UpdateTimeBean(
    val dataDate: String?,
    val insertDate: String?,
    val status: Int?,
    val type: Int?,
    val updateDate: String?,
    val allDataUpdateDate: String?,
    val monthDate: String
)
