/*
 * Robolectric unit tests of two rules used by the industry tab: the month and quarter option lists
 * DateUtils builds from a data month string, and the x-axis label formatter that
 * ChartSettingBinder installs on a HorizontalSwipeLineChartView. Neither test needs a server or an
 * activity.
 */
package com.talravel.aihuo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chart.renderer.ChartSettingBinder;
import app.chart.renderer.ChartSettingModel;
import app.util.DateUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.talravel.aihuo.chart.HorizontalSwipeLineChartView;
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend;
import com.talravel.aihuo.mvp.industry.model.DateSelectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the industry tab rests on: the date options of its pickers, the trend chart's x labels. */
@RunWith(RobolectricTestRunner.class)
public class IndustryRulesTest {

    /**
     * Keeps the option values in list order.
     */
    private static List<String> values(List<DateSelectBean> options) {
        List<String> out = new ArrayList<>();
        for (DateSelectBean b : options) out.add(b.getValue());
        return out;
    }

    @Test
    public void dateOptionsCoverTheFourteenMonthsUpToTheDataMonth() {
        List<DateSelectBean> months = DateUtils.INSTANCE.getRecentMonths("202509");
        // Fourteen months from 202509 back to 202408, newest first; each option has a dashed
        // title, a compact value and the year.
        assertEquals(14, months.size());
        assertEquals(Arrays.asList("2025-09", "202509", "2025"),
                Arrays.asList(months.get(0).getTitle(), months.get(0).getValue(), months.get(0).getYear()));
        assertEquals("202408", months.get(13).getValue());

        // only whole quarters of the 14 months, newest first; the earliest month mid, end, start of a quarter
        assertEquals(Arrays.asList("20241", "20234", "20233", "20232"), values(DateUtils.INSTANCE.getQuarterOptions("202403")));
        assertEquals(Arrays.asList("20241", "20234", "20233", "20232"), values(DateUtils.INSTANCE.getQuarterOptions("202404")));
        assertEquals(Arrays.asList("20234", "20233", "20232", "20231"), values(DateUtils.INSTANCE.getQuarterOptions("202402")));
        assertEquals("2024年第1季度", DateUtils.INSTANCE.getQuarterOptions("202404").get(0).getTitle());
    }

    @Test
    public void trendAxisLabelsNameTheEntryAtTheirValue() {
        Context c = RuntimeEnvironment.getApplication();
        // The chart is created on its own, with no layout around it.
        HorizontalSwipeLineChartView chart = new HorizontalSwipeLineChartView(c);
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            entries.add(new Entry(i, 100 + i, new DataSaleTrend("m" + i, 100L + i, DataSaleTrend.TYPE_SALE_NUM)));
        }
        // Fourteen entries at x 0 to 13, labelled "m0" to "m13" through their DataSaleTrend data,
        // with unused settings passed as null.
        ChartSettingModel model = new ChartSettingModel(chart, new LinearLayout(c), null, entries, new TextView(c),
                new TextView(c), new LinearLayout(c), null, LineDataSet.Mode.HORIZONTAL_BEZIER, true,
                null, null, null, null, null, null, null, null);
        new ChartSettingBinder(model).bind(model);

        // The formatter exists only after bind, so it is read here.
        ValueFormatter labels = chart.getXAxis().getValueFormatter();
        // 7 forced labels over 0..13 sit at 0, 2.17, 4.33, 6.5, 8.67, 10.83 and 13
        assertEquals("m0", labels.getFormattedValue(0f));
        // The label is taken from the entry at the nearest index: 2.17 gives m2, while 8.67 gives
        // m9, not m8.
        assertEquals("m2", labels.getFormattedValue(13f / 6));
        assertEquals("m9", labels.getFormattedValue(13f * 4 / 6));
        assertEquals("m11", labels.getFormattedValue(13f * 5 / 6));
        assertEquals("m13", labels.getFormattedValue(13f));
        // A value past the last entry gets an empty label.
        assertEquals("", labels.getFormattedValue(14f));
    }
}
