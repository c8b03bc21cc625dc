/*
 * Data holder for one overview item's icon, colours, value and name.
 */
package com.talravel.aihuo.mvp.home.model.vo

data class CommentOverViewBean(val iconResId: Int, var iconBgColor: String, val value: String = "", val name: String, val itemBgColor: String)
