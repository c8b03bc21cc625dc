/*
 * Orders BrandDataTrendBean items by trendDate string, descending, placing null dates after all
 * others.
 */
package app.mvp.presenter

import com.talravel.aihuo.mvp.brand.model.BrandDataTrendBean
import java.util.Comparator

/**
 * 日期排序
 */
class DateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as BrandDataTrendBean).trendDate, (o1 as BrandDataTrendBean).trendDate)
    }
}
