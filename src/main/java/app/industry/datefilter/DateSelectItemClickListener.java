/*
 * Handles a click on a month or quarter entry in DateSelectPopup. It marks the entry selected and
 * stores its value as endMonth when the end tab is open, or as startMonth otherwise. It then
 * passes defaultType, startMonth and endMonth to the onConfirm callback and dismisses the popup.
 * Outside range mode, tapping the entry whose value already equals startMonth only dismisses.
 */
package app.industry.datefilter;

import android.view.View;
import android.widget.PopupWindow;

import com.talravel.aihuo.mvp.industry.model.DateSelectBean;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DateSelectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DateSelectPopup popup;

    public DateSelectItemClickListener(DateSelectPopup dateSelectPopup) {
        this.popup = dateSelectPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DateSelectPopup dateSelectPopup = this.popup;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        DateSelectBean dateSelectBean = dateSelectPopup.monthAdapter.getData().get(position);
        // In range mode the choice is always applied; otherwise the areEqual check against startMonth
        // decides between applying it and just closing.
        if (!Intrinsics.areEqual(dateSelectPopup.startMonth, dateSelectBean.getValue()) || dateSelectPopup.isRange) {
            dateSelectPopup.monthAdapter.setSelectedDate(dateSelectBean.getValue());
            // When the areEqual check on currentAction and endSelectLabel passes, the value goes to
            // endMonth; otherwise to startMonth.
            if (Intrinsics.areEqual(dateSelectPopup.currentAction, dateSelectPopup.endSelectLabel)) {
                dateSelectPopup.endMonth = dateSelectBean.getValue();
            } else {
                dateSelectPopup.startMonth = dateSelectBean.getValue();
            }
            // A null onConfirm leads to UninitializedPropertyAccessException naming mFunction,
            // after the selection and bound have already changed, and the popup stays open; the
            // callback must be set before any entry is clicked.
            Function3 onConfirm = dateSelectPopup.onConfirm;
            if (onConfirm != null) {
                // Both bounds are passed each time; the one not written above keeps whatever value
                // it held before.
                onConfirm.invoke(dateSelectPopup.defaultType, dateSelectPopup.startMonth, dateSelectPopup.endMonth);
                PopupWindow popupWindow = dateSelectPopup.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mFunction");
            // Never reached, since the call above always throws.
            throw null;
        }
        PopupWindow popupWindow2 = dateSelectPopup.popupWindow;
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
    }
}
