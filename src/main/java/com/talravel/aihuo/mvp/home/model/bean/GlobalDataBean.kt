/*
 * Immutable holder of a key-value pair plus e-commerce and social-media figures, all as nullable
 * strings.
 */
package com.talravel.aihuo.mvp.home.model.bean

data class GlobalDataBean(
        val eCommerceProductsNum: String?,
        val eCommerceSalesIndex: String?,
        val propertyKey: String?,
        val propertyValue: String?,
        val socialMediaIndex: String?,
        val socialMediaInteractionIndex: String?
)
