/*
 * Enumerates three expand states; declaration order puts LOADING between COLLAPSED and EXPANDED.
 */
package com.talravel.aihuo.mvp.home.model.bean

enum class ExpandStatus{
    COLLAPSED, LOADING, EXPANDED
}
