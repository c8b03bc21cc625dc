/*
 * One point of a sales trend series: a date, an optional value and a metric type code taken from
 * the constants below.
 */
package com.talravel.aihuo.mvp.brand.model

class DataSaleTrend(var date: String, var value: Long?, var type: Int) {

    companion object {
        /**
         * Maps a Chinese metric label to its type code; any other label throws
         * IllegalArgumentException.
         */
        fun getDataTypeByName(name: String): Int {
            return when (name) {
                "销量" -> TYPE_SALE_NUM
                "销售额" -> TYPE_SALE_AMOUNT
                "店铺数" -> TYPE_SHOP_NUM
                "商品数" -> TYPE_PRODUCT_NUM
                "品牌数" -> TYPE_BRAND_NUM
                else -> throw IllegalArgumentException("数据异常")
            }

        }

        const val TYPE_SALE_NUM = 0
        const val TYPE_SALE_AMOUNT = 1
        const val TYPE_SHOP_NUM = 2
        const val TYPE_PRODUCT_NUM = 3
        const val TYPE_BRAND_NUM = 4

    }

}
