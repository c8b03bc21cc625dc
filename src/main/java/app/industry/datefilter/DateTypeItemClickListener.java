package app.industry.datefilter;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talravel.aihuo.R;

import f.i.a_2;
import f.j.b.q;
import f.j.c.h_2;

import a.g.a.a.a.c_2;

/**
 * Switches between month and quarter data, resets the bounds from that list, reports them and
 * shows tab "2".
 */
public final class DateTypeItemClickListener implements c_2.b_2 {
    public final DateSelectPopup view;

    public DateTypeItemClickListener(DateSelectPopup dateSelectPopup) {
        this.view = dateSelectPopup;
    }

    @Override
    public final void a(c_2 adapter, View view, int i) {
        DateSelectPopup dateSelectPopup = this.view;
        h_2.e(dateSelectPopup, "this$0");
        String str = dateSelectPopup.typeAdapter.m.get(i);
        if (!h_2.a(str, dateSelectPopup.typeAdapter.p)) {
            h_2.d(str, "bean");
            dateSelectPopup.typeAdapter.setSelectedDate(str);
            dateSelectPopup.defaultType = str;
            PopupWindow popupWindow = dateSelectPopup.popupWindow;
            View contentView;
            TextView textView;
            if (popupWindow != null && (contentView = popupWindow.getContentView()) != null) {
                textView = (TextView) contentView.findViewById(R.id.mTvDateType);
            } else {
                textView = null;
            }
            // Only the label update is skipped when the popup, its content or mTvDateType is
            // missing.
            if (textView != null) {
                textView.setText(str);
            }
            // In range mode the first entry becomes the end and the last entry the start
            String value;
            // When the h_2.a check against monthLabel fails, quarterData is used; get(0) throws on
            // an empty list.
            if (h_2.a(str, dateSelectPopup.monthLabel)) {
                if (!dateSelectPopup.isRange) {
                    // Outside range mode only startMonth changes; endMonth keeps its previous
                    // value.
                    value = dateSelectPopup.monthData.get(0).getValue();
                } else {
                    dateSelectPopup.endMonth = dateSelectPopup.monthData.get(0).getValue();
                    value = a_2.d(dateSelectPopup.monthData).getValue();
                }
            } else if (!dateSelectPopup.isRange) {
                value = dateSelectPopup.quarterData.get(0).getValue();
            } else {
                dateSelectPopup.endMonth = dateSelectPopup.quarterData.get(0).getValue();
                value = a_2.d(dateSelectPopup.quarterData).getValue();
            }
            dateSelectPopup.startMonth = value;
            q onConfirm = dateSelectPopup.onConfirm;
            if (onConfirm != null) {
                onConfirm.c(dateSelectPopup.defaultType, value, dateSelectPopup.endMonth);
                dateSelectPopup.showTabContent(str);
                // Every type change lands on tab "2", whatever tab was active.
                dateSelectPopup.highlightTab("2");
                return;
            }
            h_2.k("mFunction");
            throw null;
        }
    }
}
