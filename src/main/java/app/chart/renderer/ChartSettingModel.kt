/*
 * Bundles a line chart, its marker and label views, the no-data layout and the entry list with
 * display options. ChartSettingBinder takes its views from the instance passed to its constructor
 * and its data, line mode and fill flag from the instance passed to bind.
 */
package app.chart.renderer

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.talravel.aidata.common.widget.ChartSquareView

import java.util.ArrayList

data class ChartSettingModel(
    val chartView: LineChart,
    val markerLinear: LinearLayout,
    val markerSv: ChartSquareView? = null,
    /**
     * 趋势图数据
     */
    var dataList: ArrayList<Entry>? = null,
    val tvDate: TextView,
    val tvCount: TextView,
    val llNoData: LinearLayout,
    var type: Any? = null,
    var lineType: LineDataSet.Mode? = LineDataSet.Mode.HORIZONTAL_BEZIER,
    var hasFillDrawable: Boolean = true,
    /**
     * 双曲线数据2
     */
    var dataList_2: ArrayList<Entry>? = null,
    /**
     * 双曲线数据3
     */
    var dataList_3: ArrayList<Entry>? = null,
    var categoryList: ArrayList<String>? = null,
    var view_1: View? = null,
    var view_2: View? = null,
    var view_3: View? = null,
    val tvCount_2: TextView? = null,
    val tvCount_3: TextView? = null
)
