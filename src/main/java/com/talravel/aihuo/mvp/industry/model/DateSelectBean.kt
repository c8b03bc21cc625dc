/*
 * Holds a title, value and year, all non-null and mutable through var properties.
 */
package com.talravel.aihuo.mvp.industry.model

data class DateSelectBean(var title: String,var value:String,var year:String)
