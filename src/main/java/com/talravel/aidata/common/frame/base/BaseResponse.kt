/*
 * Response envelope holding one nullable result, success flag, numeric code, error fields and
 * wafCheckState defaulting to 0.
 */
package com.talravel.aidata.common.frame.base

import app.ui.activity.ErrorDescribable
import app.ui.activity.WafStateProvider

data class BaseResponse<out T>(
    override var errorCode: String?,
    override var errorDesc: String?,

    val result: T?,
    val success: Boolean?,
    val code: Int?,
    override var wafCheckState: Int = 0
) : ErrorDescribable, WafStateProvider
