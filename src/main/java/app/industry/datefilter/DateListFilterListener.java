package app.industry.datefilter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aihuo.mvp.industry.model.DateSelectBean;

import f.n.k_2;
import f.j.c.h_2;

import java.util.ArrayList;
import java.util.Collection;

import a.g.a.a.a.c_2;

/**
 * Switches the month list to the tapped year, rebuilding it from monthData or quarterData
 * according to defaultType.
 */
public final class DateListFilterListener implements c_2.b_2 {
    public final DateSelectPopup view;
    public final RecyclerView list;

    public DateListFilterListener(DateSelectPopup dateSelectPopup, RecyclerView recyclerView) {
        this.view = dateSelectPopup;
        this.list = recyclerView;
    }

    @Override
    public final void a(c_2 adapter, View view, int i) {
        DateSelectPopup dateSelectPopup = this.view;
        RecyclerView recyclerView = this.list;
        h_2.e(dateSelectPopup, "this$0");
        String str = dateSelectPopup.yearAdapter.m.get(i);
        if (!h_2.a(str, dateSelectPopup.yearAdapter.p)) {
            h_2.d(str, "bean");
            dateSelectPopup.yearAdapter.setSelectedYear(str);
            c_2 monthAdapter = dateSelectPopup.monthAdapter;
            Iterable<DateSelectBean> iterable = h_2.a(dateSelectPopup.defaultType, dateSelectPopup.monthLabel) ? dateSelectPopup.monthData : dateSelectPopup.quarterData;
            ArrayList arrayList = new ArrayList<>();
            // Keep the entries of the chosen year; in range mode also drop those outside the other bound
            for (DateSelectBean dateSelectBean : iterable) {
                boolean include = true;
                if (!k_2.a(dateSelectBean.getTitle(), str, false, 2)) {
                    continue;
                }
                if (dateSelectPopup.isRange) {
                    if (h_2.a(dateSelectPopup.currentAction, dateSelectPopup.endSelectLabel)) {
                        // Integer.parseInt throws NumberFormatException if a value, startMonth or
                        // endMonth is null or not numeric.
                        int parseInt = Integer.parseInt(dateSelectBean.getValue());
                        // Bounds are strict: with startMonth 5, an end list keeps 6 but drops 5,
                        // so start and end can never match.
                        include = parseInt > Integer.parseInt(dateSelectPopup.startMonth);
                    } else {
                        int parseInt2 = Integer.parseInt(dateSelectBean.getValue());
                        // Likewise a start must stay strictly below endMonth.
                        include = parseInt2 < Integer.parseInt(dateSelectPopup.endMonth);
                    }
                }
                if (include) {
                    arrayList.add(dateSelectBean);
                }
            }
            monthAdapter.k(arrayList);
            Collection collection = dateSelectPopup.monthAdapter.m;
            h_2.d(collection, "mMonthAdapter.data");
            // Jumps to the top only when the rebuilt list has entries and a RecyclerView was
            // given; null is accepted.
            if (!collection.isEmpty() && recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }
}
