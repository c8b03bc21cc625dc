/*
 * Holds one shared, mutable list of selectable date ranges: a rolling "近30天" entry first, then
 * monthly entries. The list is built once, when the object is first used.
 * changeDateDataByMonthDate can replace the whole list. getDateList and getSaleTime read this same
 * list, so callers see any later replacement.
 */
package com.talravel.aihuo.mvp.brand.model

import app.util.DateUtils
import com.talravel.aihuo.mvp.industry.model.DateSelectBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

object BrandOverViewDateModel {
    private val mDateList = ArrayList<DateSelectBean>()


    init {
        mDateList.clear()
        val currentDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, 0)
        }.time
        val currentYear: String = SimpleDateFormat("yyyy").format(currentDate)
        mDateList.add(DateSelectBean("近30天", "30", currentYear))

        // Builds 14 monthly entries. With i = 0 the entry is the month before the current one, and
        // with i = 13 it is fourteen months back. Each entry gets a yyyy-MM title and a yyyyMM
        // data value.
        for (i in 0..13) {
            val monthOffset = -i
            val recentMonthDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, monthOffset)
                set(Calendar.DATE, 0)
            }.time
            val monthDate = SimpleDateFormat("yyyy-MM-dd").format(recentMonthDate)

            val saleTimeWithFormat = Calendar.getInstance().apply {
                add(Calendar.MONTH, monthOffset - 1)
            }.time
            val dataDate: String = SimpleDateFormat("yyyyMM").format(saleTimeWithFormat)

            val monthTitle =
                SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().apply {
                    add(Calendar.MONTH, monthOffset - 1)
                }.time)
            mDateList.add(DateSelectBean(monthTitle, dataDate, ""))
        }
    }

    /**
     * 改变日期数据
     */
    fun changeDateDataByMonthDate(monthDate: String) {
        val recentMonthList = DateUtils.getRecentMonths(monthDate)
        // An empty result leaves the existing list untouched; it is not cut down to the rolling
        // entry alone.
        if (recentMonthList.isEmpty()) {
            return
        }

        mDateList.clear()
        val currentYear = DateUtils.getYearWithOffset(0)
        mDateList.add(DateSelectBean("近30天", "30", currentYear))
        mDateList.addAll(recentMonthList)
    }

    fun getDateList(): List<DateSelectBean> {
        return mDateList
    }

    /**
     * Matches on title, not on the data value, and returns the first match or null.
     */
    fun getSaleTime(date: String): DateSelectBean? {
        val matches = ArrayList<DateSelectBean>()
        mDateList.forEach {
            if (it.title == date) {
                matches.add(it)
            }
        }

        return matches.getOrNull(0)
    }

}
