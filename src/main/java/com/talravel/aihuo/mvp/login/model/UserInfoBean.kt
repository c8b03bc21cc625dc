/*
 * Models a user profile with two nested value types; every field is nullable, so readers must
 * handle absent values.
 */
package com.talravel.aihuo.mvp.login.model

data class UserInfoBean(
    val avatar: String?,
    val customerService: CustomerService?,
    val mealAuth: MealAuth?,
    val name: String?,
    val phone: String?,
    val userId: Int?,
    val userType: Int?
){
    data class CustomerService(
        val code: Int?,
        val codeUrl: String?,
        val email: String?,
        val mobile: String?,
        val name: String?
    )

    /**
     * Start, end and remaining service times are kept as strings and never parsed here.
     */
    data class MealAuth(
        val basicMealName: String?,
        val changeRuleId: Int?,
        val serviceEndTime: String?,
        val serviceStartTime: String?,
        val surplusTime: String?
    )
}
