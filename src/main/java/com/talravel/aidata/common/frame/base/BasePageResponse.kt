/*
 * Paged result container: every field is nullable, and the covariant list lets a subtype page read
 * as its supertype.
 */
package com.talravel.aidata.common.frame.base

data class BasePageResponse<out T>(
    val param: Any?,
    val boundaryId: Any?,
    val currentPageNo: Int?,
    val needCount: Boolean?,
    val pageSize: Int?,
    val resultCount: Int?,
    val resultList: ArrayList<out T>?,
    val start: Int?,
    val totalPageCount: Any?,
    val totallPageCount: Any?
)
