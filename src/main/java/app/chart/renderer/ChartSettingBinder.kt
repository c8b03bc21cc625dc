/*
 * Sets up an MPAndroidChart line chart from a ChartSettingModel. bind resets the marker, then
 * either shows the no-data layout or sizes the x-axis labels. It styles both axes with formatters
 * that read the model's entries back and installs a selection listener that moves a marker bubble
 * next to the touched point. Last, it builds a single filled data set. Views come from the model
 * given to the constructor, while the entry list, line mode and fill flag come from the model last
 * passed to bind. The formatters and listener read these lazily on each draw or touch.
 * selectedEntry is shared between bind and the listener so that only one entry carries the marker
 * icon at a time.
 */
package app.chart.renderer

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aihuo.App
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend

import app.ui.statusbar.NumberFormatter
import app.util.AppUtils

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList

class ChartSettingBinder(
    model: ChartSettingModel
) {
    var countText = model.tvCount
    var dateText = model.tvDate

    var markerView = model.markerSv
    var markerLinear = model.markerLinear
    var chart = model.chartView
    var noDataLayout = model.llNoData

    /**
     * The entry whose icon currently shows the selection marker; each new selection and each bind
     * strips the icon from it first.
     */
    var selectedEntry: Entry? = null
    /**
     * Set by bind; axis formatters and the data set read their entries and options from here, not
     * from the constructor's model.
     */
    var model: ChartSettingModel? = null


    fun bind(model: ChartSettingModel) {
        this.model = model
        // The listener does nothing, so taps on the empty-state layout are consumed rather than
        // passed through to the chart.
        noDataLayout.setOnClickListener { null }
        val data = this.model?.dataList
        selectedEntry?.icon = null
        // Transparent paints plus GONE hide any marker left over from a previous selection before
        // the new data draws.
        markerView?.apply {
            fillPaint = Paint().apply {
                color = Color.parseColor("#00000000")
                style = Paint.Style.FILL
                isAntiAlias = true
            }
            strokePaint = Paint().apply {
                color = Color.parseColor("#00000000")
                style = Paint.Style.STROKE
                strokeWidth = 1f
                isAntiAlias = true
            }
        }
        markerView?.invalidate()
        markerView?.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the bubble laid out, so its width is already known when
        // a selection positions it.
        markerLinear.visibility = View.INVISIBLE
        chart.invalidate()

        if (data.isNullOrEmpty()) {
            noDataLayout.visibility = View.VISIBLE
        } else {
            // A single point cannot draw a line, so it moves to x = 1 and a zero entry is inserted
            // at x = 0: [p] becomes [(0,0), (1,p.y)]. This changes the model's own list, and the
            // inserted entry's empty-string payload gives a blank x label.
            if (data.size == 1) {
                val value = data[0]
                value.x = 1f
                data.add(0, Entry(0f, 0f, ""))
            }
            // The forced label count is capped at 7; for example, 12 entries get 7 evenly spaced
            // labels, while 4 entries get 4.
            if (data.size > 7) {
                chart.xAxis.setLabelCount(7, true)
            } else {
                chart.xAxis.setLabelCount(data.size, true)
            }
            noDataLayout.visibility = View.GONE
        }

        // Drop the previous data and highlight state of the model's chart
        this.model?.chartView?.clear()

        chart.apply {
            setDrawBorders(false)
            setBackgroundColor(Color.WHITE)
            setTouchEnabled(true)
            setScaleEnabled(false)
            setDrawGridBackground(false)
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                yOffset = 0f
                setDrawGridLines(false)
                setDrawAxisLine(false)
                isGranularityEnabled = false
                textColor =
                    ContextCompat.getColor(App.instance, R.color.app_text_body_color)
                textSize = 10f
                setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val data = this@ChartSettingBinder.model?.dataList
                        if (data.isNullOrEmpty()) return ""
                        var date = ""
                        // Map the axis value back to an index in the data list: entries sit at x = index
                        val bigDecimal = BigDecimal(value.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP)
                        // Example: 2.96 rounds to 3.0 and then to index 3; with only 3 entries
                        // that index is out of range, so the label stays blank.
                        if (data.size <= Math.round(bigDecimal.toDouble()).toInt()) return ""
                        when (val tag = data[Math.round(bigDecimal.toDouble()).toInt()].data) {
                            is String -> {
                                // Strings in year-month-day form are relabelled as month.day;
                                // anything unparseable yields an empty label.
                                date = try {
                                    val format = SimpleDateFormat("yyyy-MM-dd")
                                    val format1 = SimpleDateFormat("MM.dd")
                                    format1.format(format.parse(tag.toString()))
                                } catch (e: Exception) {
                                    ""
                                }
                            }
                            is DataSaleTrend -> {
                                date = tag.date
                            }
                        }
                        return date
                    }
                })
            }

            axisLeft.apply {
                axisRight.isEnabled = false
                setDrawGridLines(true)
                setGridDashedLine(
                    DashPathEffect(
                        FloatArray(2).apply {
                            this[0] = AppUtils.dpToPx(3f).toFloat()
                            this[1] = AppUtils.dpToPx(3f).toFloat()
                        },
                        0f
                    ))
                gridColor = Color.parseColor("#17000000")
                setDrawAxisLine(false)
                textColor = ContextCompat.getColor(
                    App.instance,
                    R.color.app_text_body_color
                )
                textSize = 10f
                isGranularityEnabled = true
                setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // The first entry's payload decides the format for every tick, and tick
                        // values are truncated to whole numbers before formatting. Type 1 uses
                        // formatCompact; every other case uses formatCompactAny.
                        when (val tag = this@ChartSettingBinder.model?.dataList?.getOrNull(0)?.data) {
                            is DataSaleTrend -> {
                                return if (tag.type == 1) {
                                    NumberFormatter.formatCompact(value.toLong().toString())
                                } else {
                                    NumberFormatter.formatCompactAny(value.toLong().toString())
                                }
                            }
                            else -> {
                                return NumberFormatter.formatCompactAny(value.toLong().toString())
                            }
                        }

                    }
                })
            }
        }

        chart.description = Description().apply { isEnabled = false }
        chart.legend.isEnabled = false
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Only the newest selection keeps the marker icon.
                if (selectedEntry != null) {
                    selectedEntry?.icon = null
                }
                selectedEntry = e

                e?.icon = ContextCompat.getDrawable(
                    App.instance,
                    R.drawable.common_ic_line_chart_marker_bg
                )

                if (!(markerLinear.visibility == View.VISIBLE)) {
                    markerLinear.visibility = View.VISIBLE
                }

                // A white fill with a light grey stroke replaces the transparent paints set in
                // bind, making the marker visible.
                markerView?.apply {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                    color = Color.parseColor("#ffffff")
                    fillPaint = Paint().apply {
                        color = Color.parseColor("#ffffff")
                        style = Paint.Style.FILL
                        isAntiAlias = true
                    }
                    strokePaint = Paint().apply {
                        color = Color.parseColor("#ebebeb")
                        style = Paint.Style.STROKE
                        strokeWidth = 1f
                        isAntiAlias = true
                    }
                    invalidate()
                }
                // Pixel position of the highlighted point; a missing highlight falls back to 0 on
                // both axes.
                val x = h?.xPx ?: 0f
                val y = h?.yPx ?: 0f
                val layoutParams = markerLinear.layoutParams as ConstraintLayout.LayoutParams
                val width = markerLinear.width
                // Put the marker on the left of the point when it would run past the chart's right edge
                if (x.toInt() + width > chart.width) {
                    markerLinear.setBackgroundResource(R.drawable.common_ic_line_chart_marker_bg1)
                    // Example: with a chart 1000px wide, a bubble 200px wide and a point at x =
                    // 900, 1100 > 1000, so the left margin is 700 minus 7dp and the bubble ends
                    // just left of the point.
                    layoutParams.leftMargin = x.toInt() - width - AppUtils.dpToPx(7f)
                } else {
                    markerLinear.setBackgroundResource(R.drawable.common_ic_line_chart_marker_bg2)
                    layoutParams.leftMargin =
                        x.toInt() + AppUtils.dpToPx(7f)
                }
                // The bottom margin is the point's height above the chart's bottom edge plus 7dp,
                // which lifts the bubble above the point.
                layoutParams.bottomMargin =
                    chart.height - y.toInt() + AppUtils.dpToPx(7f)
                markerLinear.layoutParams = layoutParams

                // A null payload becomes 0, which matches no branch and leaves both texts
                // unchanged. String payloads, such as the padding entry, show a count of 0.
                when (val tag = e?.data ?: 0) {
                    is String -> {
                        dateText.text = tag.toString()
                        countText.text = "0"
                    }
                    is DataSaleTrend -> {
                        dateText.text = tag.date
                        countText.text = if (tag.type == 1) {
                            NumberFormatter.formatCompact(tag.value.toString())
                        } else {
                            NumberFormatter.formatCompactAny(tag.value)
                        }
                    }
                }
                chart.invalidate()
            }

            override fun onNothingSelected() {
                if (selectedEntry != null) {
                    // Clears the icon but keeps the reference, so a later selection or bind clears
                    // it again.
                    selectedEntry!!.icon = null
                }
                markerView?.apply {
                    visibility = View.INVISIBLE
                }
                markerLinear.visibility = View.INVISIBLE
                chart.invalidate()
            }
        })

        val entries = this.model?.dataList
        // The data set wraps the model's list itself, including any padding entry added above.
        val lineDataSet = LineDataSet(entries, "")
        val drawableColor =
            ContextCompat.getColor(App.instance, R.color.app_main_color)
        lineDataSet.apply {
            // Reuses the set's colour list if present and leaves exactly one colour in it, so the
            // whole line uses the app's main colour.
            val colorList = colors ?: ArrayList<Int>().apply { colors = this }
            colorList.clear()
            colorList.add(drawableColor)
            lineWidth = 1.3f
            setDrawCircles(false)
            // A null lineType leaves the data set's default mode in place.
            if (this@ChartSettingBinder.model?.lineType != null) {
                mode = this@ChartSettingBinder.model?.lineType
            }
            setDrawFilled(true)
            setDrawVerticalHighlightIndicator(true)
            setDrawHorizontalHighlightIndicator(false)
            highLightColor = ContextCompat.getColor(
                App.instance,
                R.color.colorPrimary
            )
        }
        // Only an explicit false swaps the gradient fill for a transparent one.
        if (this.model?.hasFillDrawable != false) {
            val drawable = ContextCompat.getDrawable(
                App.instance,
                R.drawable.commom_bg_line_chart_top_fill_alpha
            )

            lineDataSet.fillDrawable = drawable
        } else {
            lineDataSet.fillDrawable =
                AppUtils.context!!.resources.getDrawable(android.R.color.transparent)
        }
        val lineData = LineData(lineDataSet)
        // Point values are never drawn as text; the marker bubble shows the selected value
        // instead.
        for (iSet in lineData.dataSets) {
            iSet.setDrawValues(false)
        }
        chart.data = lineData
        chart.invalidate()
    }


}
