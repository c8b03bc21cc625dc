/*
 * Holds one tag category: its name, an expand state that starts at COLLAPSED, a flat sub-tag list
 * and nested sub-tag lists.
 */
package com.talravel.aihuo.mvp.home.model.bean

/**
 * 描述：打标种类数据
 */
data class GlobalTagBean(
        var tagName: String,
        var expandStatus: ExpandStatus = ExpandStatus.COLLAPSED,
        var list: List<SubTagBean>,
        var valueList: List<List<SubTagBean>>
) {
    data class SubTagBean(
            var name: String? = null,
            //是否是抬头
            var isTitle: Boolean = false
    )
}
