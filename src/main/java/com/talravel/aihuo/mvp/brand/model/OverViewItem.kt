/*
 * Overview metric with label, display value and optional chain ratio.
 */
package com.talravel.aihuo.mvp.brand.model

data class OverViewItem(
    val name: String,
    val num: String?,
    val chainRatio: Double? = null
)
