/*
 * Immutable shop record with id, name, brand, category id and CategoryMapping; every field may be
 * null.
 */
package com.talravel.aihuo.mvp.home.model.bean

import com.talravel.aihuo.mvp.industry.model.CategoryMapping

data class MonitorListBean(
        val brand: String?,
        val categoryId: String?,
        val categoryMapping: CategoryMapping?,
        val shopId: String?,
        val shopName: String?
)
