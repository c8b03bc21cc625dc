/*
 * Handles a click in DateSelectPopup's year list. When the tapped year differs from the selected
 * one, it marks that year selected and refills the month adapter with entries for it. Entries come
 * from monthData when defaultType equals monthLabel and from quarterData otherwise. A title
 * matches when it contains the year text, and in range mode values are also bounded by startMonth
 * or endMonth, depending on whether currentAction is the end tab. The list is then scrolled back
 * to its top.
 */
package app.industry.datefilter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aihuo.mvp.industry.model.DateSelectBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DateListFilterListener implements BaseQuickAdapter.OnItemClickListener {
    public final DateSelectPopup popup;
    public final RecyclerView list;

    public DateListFilterListener(DateSelectPopup dateSelectPopup, RecyclerView recyclerView) {
        this.popup = dateSelectPopup;
        this.list = recyclerView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DateSelectPopup dateSelectPopup = this.popup;
        RecyclerView recyclerView = this.list;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        String year = dateSelectPopup.yearAdapter.getData().get(position);
        // Tapping the year that is already selected does nothing, so the month list is not
        // rebuilt.
        if (!Intrinsics.areEqual(year, dateSelectPopup.yearAdapter.selectedYear)) {
            Intrinsics.checkNotNullExpressionValue(year, "bean");
            dateSelectPopup.yearAdapter.setSelectedYear(year);
            BaseQuickAdapter monthAdapter = dateSelectPopup.monthAdapter;
            Iterable<DateSelectBean> source = Intrinsics.areEqual(dateSelectPopup.defaultType, dateSelectPopup.monthLabel) ? dateSelectPopup.monthData : dateSelectPopup.quarterData;
            ArrayList filtered = new ArrayList<>();
            // Keep the entries of the chosen year; in range mode also drop those outside the other bound
            for (DateSelectBean dateSelectBean : source) {
                boolean include = true;
                // This is a substring test: a title matches when the year text appears anywhere in
                // it.
                if (!dateSelectBean.getTitle().contains(year)) {
                    continue;
                }
                if (dateSelectPopup.isRange) {
                    if (Intrinsics.areEqual(dateSelectPopup.currentAction, dateSelectPopup.endSelectLabel)) {
                        // Example: with startMonth 5, values 6 and up are kept and 5 itself is
                        // dropped, since the test is strict. parseInt throws NumberFormatException
                        // on any value or bound that isn't a decimal integer.
                        int value = Integer.parseInt(dateSelectBean.getValue());
                        include = value > Integer.parseInt(dateSelectPopup.startMonth);
                    } else {
                        int value = Integer.parseInt(dateSelectBean.getValue());
                        // While the start is being picked, only values strictly below endMonth
                        // stay; with endMonth 9, value 9 is dropped.
                        include = value < Integer.parseInt(dateSelectPopup.endMonth);
                    }
                }
                if (include) {
                    filtered.add(dateSelectBean);
                }
            }
            monthAdapter.setNewData(filtered);
            Collection collection = dateSelectPopup.monthAdapter.getData();
            Intrinsics.checkNotNullExpressionValue(collection, "mMonthAdapter.data");
            // The scroll happens only when the new data is non-empty and a RecyclerView was
            // supplied; a null list simply skips it.
            if (!collection.isEmpty() && recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }
}
