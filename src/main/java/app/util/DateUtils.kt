/*
 * Builds month, quarter and year option lists as DateSelectBean or string items for date filters,
 * and formats dates offset from the current moment. The list builders parse a yyyyMM end month,
 * which defaults to the previous calendar month, and step a Calendar month by month.
 * getRecentMonths, getQuarterOptions and getYearsList each step back through 14 months, while
 * getMonthsBetween walks forward from a start month and then reverses. getMonthsBetween and
 * convertFormat catch parse errors; the other builders let them propagate.
 */
package app.util

import android.annotation.SuppressLint
import com.talravel.aihuo.mvp.industry.model.DateSelectBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 本类实现了常用的一些时间计算、时间转换等常用方法
 */
object DateUtils {
    /**
     * 获取开始月份到结束月份之间的月份列表
     * @param dateFormat yyyyMM
     * @return yyyyMM列表
     */
    fun getMonthsBetween(
        startYearMonth: String, endYearMonth: String? = null,
        dateFormat: String = "yyyyMM"
    ): ArrayList<DateSelectBean> {
        // For start "202301" and end "202303", the loop adds 2023-01, 2023-02 and 2023-03 with
        // values like "202301" and year "2023", and the reverse below puts 2023-03 first; a start
        // after the end gives an empty list.
        var nList = ArrayList<DateSelectBean>()
        try {
            //指定日期格式，注意区分大小写；
            val format = SimpleDateFormat(dateFormat)
            //获取开始时间
            // dateFormat applies to the start month; if parsing fails, the catch below returns an
            // empty list.
            val beginDate = format.parse(startYearMonth)

            //如果不传结束时间，则默认为当前月份的上一个月
            var endDate: Date
            if (endYearMonth.isNullOrEmpty()) {
                val cCurrent = Calendar.getInstance()
                cCurrent.add(Calendar.MONTH, -1)
                // Formatting then reparsing the previous month drops the fields dateFormat lacks,
                // so with yyyyMM the end is the first of that month and compares equal to a begin
                // date in the same month.
                endDate = format.parse(format.format(cCurrent.time))
            } else {
                // The end argument is always read as yyyyMM, whatever dateFormat is, and then
                // passed through dateFormat so both bounds have the same precision.
                endDate = format.parse(format.format(SimpleDateFormat("yyyyMM").parse(endYearMonth)))
            }
            //初始化日历对象
            val cBegin = Calendar.getInstance()
            cBegin.time = beginDate
            //循环直到开始时间超过结束时间
            while (cBegin.time.time <= endDate.time) {
                val nY = cBegin.get(Calendar.YEAR)
                var nM = String.format("%02d", cBegin.get(Calendar.MONTH) + 1)
                nList.add(DateSelectBean("$nY-$nM", nY.toString() + nM, nY.toString()))
                cBegin.add(Calendar.MONTH, 1);//逐月递增
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 最新月在前面
        nList.reverse()
        return nList
    }

    /**
     * Returns "" for null or empty input and the input unchanged when it does not parse; for
     * example "20240315" from yyyyMMdd to yyyy-MM-dd gives "2024-03-15".
     */
    @SuppressLint("SimpleDateFormat")
    fun convertFormat(s: String?, sourceFormat: String, targetFormat: String): String {
        if (s.isNullOrEmpty()) {
            return ""
        } else {
            return try {
                val sdf = SimpleDateFormat(sourceFormat)
                val date = sdf.parse(s)
                SimpleDateFormat(targetFormat).format(date)
            } catch (e: Exception) {
                s
            }
        }
    }

    /**
     * 获取联动筛选器时间配置
     * @return yyyyMM列表
     */
    @SuppressLint("SimpleDateFormat")
    fun getRecentMonths(
        endMonth: String = SimpleDateFormat("yyyyMM").format(
            Calendar.getInstance()
                .apply { add(Calendar.MONTH, -1) }.time
        ),
    ): ArrayList<DateSelectBean> {
        var nList = ArrayList<DateSelectBean>()
        val endDate = SimpleDateFormat("yyyyMM").parse(endMonth)
        //初始化日历对象
        val cBegin = Calendar.getInstance()
        cBegin.time = endDate
        // Yields 14 months newest first; endMonth "202405" gives 2024-05 down to 2023-04. Each
        // step copies cBegin and subtracts nIndex, so cBegin itself never moves.
        var nIndex = 0
        do {
            val cCurrent = Calendar.getInstance()
            cCurrent.time = cBegin.time
            cCurrent.add(Calendar.MONTH, -nIndex)
            val nY = cCurrent.get(Calendar.YEAR)
            var nM = String.format("%02d", cCurrent.get(Calendar.MONTH) + 1)

            nList.add(DateSelectBean("$nY-$nM", nY.toString() + nM, nY.toString()))
            nIndex++
        } while (nIndex <= 13)

        return nList
    }

    /**
     * 获取联动筛选器第二个选项时间配置
     * @return 季度列表
     */
    @SuppressLint("SimpleDateFormat")
    fun getQuarterOptions(
        endMonth: String = SimpleDateFormat("yyyyMM").format(
            Calendar.getInstance()
                .apply { add(Calendar.MONTH, -1) }.time
        ),
    ): ArrayList<DateSelectBean> {
        var nList = ArrayList<DateSelectBean>()
        val endDate = SimpleDateFormat("yyyyMM").parse(endMonth)
        //初始化日历对象
        val cBegin = Calendar.getInstance()
        cBegin.time = endDate
        // A quarter is added when its last month is visited, so every quarter ending inside the
        // 14-month window appears, newest first. For "202406" the window runs from 2024-06 back to
        // 2023-05: 20242, 20241, 20234, 20233 and 20232 are added, then at 2023-05 the rule below
        // drops 20232. For "202405" the earliest month is April, so 20241, 20234, 20233 and 20232
        // all remain.
        var nIndex = 0
        do {
            val cCurrent = Calendar.getInstance()
            cCurrent.time = cBegin.time
            cCurrent.add(Calendar.MONTH, -nIndex)
            var strMonth = SimpleDateFormat("MM").format(cCurrent.time)
            val strYear = SimpleDateFormat("yyyy").format(cCurrent.time)
            // 最早的月份不是季度首月时，移除最后添加的季度 (only if that quarter was added: a quarter
            // whose last month is the earliest one is never added)
            if (nIndex == 13 && strMonth !in listOf("07", "04", "01", "10")) {
                if (strMonth !in listOf("03", "06", "09", "12")) nList.removeAt(nList.lastIndex)
            } else {
                when (strMonth) {
                    "03", "06", "09", "12" -> {
                        val monthWithQuarter = if (strMonth == "03") {
                            "1"
                        } else if (strMonth == "06") {
                            "2"
                        } else if (strMonth == "09") {
                            "3"
                        } else {
                            "4"
                        }
                        val value = strYear + monthWithQuarter  // 选项value
                        val label = strYear + "年第" + monthWithQuarter + "季度" // 选项label
                        nList.add(DateSelectBean(label, value, strYear))
                    }

                    else -> {}
                }
            }
            nIndex++
        } while (nIndex <= 13)

        return nList
    }

    /**
     * 获取所有年份列表
     */
    @SuppressLint("SimpleDateFormat")
    fun getYearsList(endMonth: String): ArrayList<String> {
        var nList = ArrayList<String>()
        val endDate = SimpleDateFormat("yyyyMM").parse(endMonth)
        //初始化日历对象
        val cBegin = Calendar.getInstance()
        cBegin.time = endDate
        // Collects each distinct year over the same 14 months, newest first; "202401" gives 2024,
        // 2023 and 2022.
        var nIndex = 0
        do {
            val cCurrent = Calendar.getInstance()
            cCurrent.time = cBegin.time
            cCurrent.add(Calendar.MONTH, -nIndex)
            val nY = cCurrent.get(Calendar.YEAR)
            if (nY.toString() !in nList) {
                nList.add(nY.toString())
            }
            nIndex++
        } while (nIndex <= 13)

        return nList
    }

    /**
     * 偏移月份
     *
     * @param monthOffsetFromNow 与当前月的偏移月数
     */
    @SuppressLint("SimpleDateFormat")
    fun formatOffsetMonth(monthOffsetFromNow: Int, pattern: String): String {
        val calendar = Calendar.getInstance()
        // A negative offset moves back; Calendar.add keeps the day within the length of the target
        // month.
        calendar.add(Calendar.MONTH, monthOffsetFromNow)
        val time = calendar.time
        return SimpleDateFormat(pattern).format(time)
    }

    /**
     * 获取当前日期之前的某一月日期，格式 yyyyMM
     */
    @SuppressLint("SimpleDateFormat")
    fun getYearMonthBefore(monthsBefore: Int): String {
        val calendar = Calendar.getInstance()
        // Gives the same result as formatOffsetMonth(-monthsBefore, "yyyyMM"); 0 gives the current
        // month.
        calendar.add(Calendar.MONTH, -monthsBefore)
        val time = calendar.time
        return SimpleDateFormat("yyyyMM").format(time)
    }

    /**
     * 偏移年份
     *
     * @param yearOffsetFromNow 与当前年的偏移年数
     */
    @SuppressLint("SimpleDateFormat")
    fun getYearWithOffset(yearOffsetFromNow: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, yearOffsetFromNow)
        val time = calendar.time
        return SimpleDateFormat("yyyy").format(time)
    }

}
