/*
 * Response envelope whose result is a list, with error fields and wafCheckState defaulting to 0.
 */
package com.talravel.aidata.common.frame.base

import app.ui.activity.ErrorDescribable
import app.ui.activity.WafStateProvider

data class BaseListResponse<T>(
    override var errorCode: String?,
    override var errorDesc: String?,

    val result: ArrayList<T>?,
    val success: Boolean?,
    override var wafCheckState: Int = 0
) : ErrorDescribable, WafStateProvider
