/*
 * Holds one trial-opening record: company and contact details, ids, remark, source, and created,
 * updated and deleted time strings. Every field is nullable.
 */
package com.talravel.aihuo.mvp.trial.model

data class OpenTrialBean(
    val codeUrl: String?,
    val companyName: String?,
    val companyType: Int?,
    val createdAt: String?,
    val customerServiceCode: Int?,
    val deletedAt: String?,
    val id: Int?,
    val nickName: String?,
    val phone: String?,
    val position: String?,
    val remark: String?,
    val source: String?,
    val teamId: Int?,
    val updatedAt: String?,
    val userId: Int?
)
