package app.industry.datefilter;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talravel.aihuo.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Switches between month and quarter data, resets the bounds from that list, reports them and
 * shows tab "2".
 */
public final class DateTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DateSelectPopup view;

    public DateTypeItemClickListener(DateSelectPopup dateSelectPopup) {
        this.view = dateSelectPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        DateSelectPopup dateSelectPopup = this.view;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        String str = dateSelectPopup.typeAdapter.getData().get(i);
        if (!Intrinsics.areEqual(str, dateSelectPopup.typeAdapter.selectedDate)) {
            Intrinsics.checkNotNullExpressionValue(str, "bean");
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
            // When the areEqual check against monthLabel fails, quarterData is used; get(0) throws on
            // an empty list.
            if (Intrinsics.areEqual(str, dateSelectPopup.monthLabel)) {
                if (!dateSelectPopup.isRange) {
                    // Outside range mode only startMonth changes; endMonth keeps its previous
                    // value.
                    value = dateSelectPopup.monthData.get(0).getValue();
                } else {
                    dateSelectPopup.endMonth = dateSelectPopup.monthData.get(0).getValue();
                    value = CollectionsKt.last(dateSelectPopup.monthData).getValue();
                }
            } else if (!dateSelectPopup.isRange) {
                value = dateSelectPopup.quarterData.get(0).getValue();
            } else {
                dateSelectPopup.endMonth = dateSelectPopup.quarterData.get(0).getValue();
                value = CollectionsKt.last(dateSelectPopup.quarterData).getValue();
            }
            dateSelectPopup.startMonth = value;
            Function3 onConfirm = dateSelectPopup.onConfirm;
            if (onConfirm != null) {
                onConfirm.invoke(dateSelectPopup.defaultType, value, dateSelectPopup.endMonth);
                dateSelectPopup.showTabContent(str);
                // Every type change lands on tab "2", whatever tab was active.
                dateSelectPopup.highlightTab("2");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mFunction");
            throw null;
        }
    }
}
