/*
 * Immutable holder of four nullable counts, each stored as a string rather than a number.
 */
package com.talravel.aihuo.mvp.home.model.bean

data class ConsumerOverViewInfoBean(val badKeywordCount: String?,
                                    val commentCount: String?,
                                    val goodKeywordCount: String?,
                                    val keywordCount: String?)
