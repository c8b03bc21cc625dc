package app.shop.presenter

import com.talravel.aihuo.mvp.shop.model.ShopDataTrendBean

/**
 * 按日期降序比较
 */
class DateComparator<T> : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        // Arguments are passed second then first, reversing compareValues' order; non-ShopDto elements
        // throw ClassCastException.
        return compareValues((second as ShopDataTrendBean.ShopDto).date, (first as ShopDataTrendBean.ShopDto).date)
    }

}
