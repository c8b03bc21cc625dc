/*
 * Groups a token, its expiry string and a Users record, each nullable.
 */
package com.talravel.aihuo.mvp.login.model

data class LoginResultBean(
    val expire: String?,
    val token: String?,
    val retUser: Users?,
)
