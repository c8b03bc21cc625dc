/*
 * Sale period with optional id, title, start and end dates.
 */
package com.talravel.aihuo.mvp.brand.model

data class SaleTimeModel(
    val endDate: String?,
    val id: Int?,
    val startDate: String?,
    val title: String?
)
