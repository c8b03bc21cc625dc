/*
 * Pairs a company-type label with its numeric value; both are nullable.
 */
package com.talravel.aihuo.mvp.trial.model

data class CompanyTypeBean(
    val companyType: String?,
    val value: Int?
)
