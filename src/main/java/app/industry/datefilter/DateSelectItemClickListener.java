package app.industry.datefilter;

import android.view.View;
import android.widget.PopupWindow;

import com.talravel.aihuo.mvp.industry.model.DateSelectBean;

import f.j.b.q;
import f.j.c.h_2;

import a.g.a.a.a.c_2;

/**
 * Applies the tapped entry to the start or end bound, reports it through onConfirm and closes the
 * popup.
 */
public final class DateSelectItemClickListener implements c_2.b_2 {
    public final DateSelectPopup view;

    public DateSelectItemClickListener(DateSelectPopup dateSelectPopup) {
        this.view = dateSelectPopup;
    }

    @Override
    public final void a(c_2 adapter, View view, int i) {
        DateSelectPopup dateSelectPopup = this.view;
        h_2.e(dateSelectPopup, "this$0");
        DateSelectBean dateSelectBean = dateSelectPopup.monthAdapter.m.get(i);
        // In range mode the choice is always applied; otherwise the h_2.a check against startMonth
        // decides between applying it and just closing.
        if (!h_2.a(dateSelectPopup.startMonth, dateSelectBean.getValue()) || dateSelectPopup.isRange) {
            dateSelectPopup.monthAdapter.setSelectedDate(dateSelectBean.getValue());
            // When the h_2.a check on currentAction and endSelectLabel passes, the value goes to
            // endMonth; otherwise to startMonth.
            if (h_2.a(dateSelectPopup.currentAction, dateSelectPopup.endSelectLabel)) {
                dateSelectPopup.endMonth = dateSelectBean.getValue();
            } else {
                dateSelectPopup.startMonth = dateSelectBean.getValue();
            }
            q onConfirm = dateSelectPopup.onConfirm;
            if (onConfirm != null) {
                onConfirm.c(dateSelectPopup.defaultType, dateSelectPopup.startMonth, dateSelectPopup.endMonth);
                PopupWindow popupWindow = dateSelectPopup.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
            h_2.k("mFunction");
            throw null;
        }
        PopupWindow popupWindow2 = dateSelectPopup.popupWindow;
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
    }
}
