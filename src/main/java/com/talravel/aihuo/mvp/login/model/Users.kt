/*
 * Holds avatar, name and phone as nullable strings, nested in LoginResultBean.
 */
package com.talravel.aihuo.mvp.login.model

data class Users(
    val avatar: String?,
    val name: String?,
    val phone: String?,
)
