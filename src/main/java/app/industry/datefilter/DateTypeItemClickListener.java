/*
 * Handles a click in DateSelectPopup's date-type list. A type other than the selected one becomes
 * the selection and the popup's defaultType, and the mTvDateType label shows it. startMonth and
 * endMonth are then reset from the first and last entries of monthData or quarterData. The new
 * range goes straight to onConfirm, after which the popup shows the content for that type and
 * highlights tab "2".
 */
package app.industry.datefilter;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talravel.aihuo.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DateTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DateSelectPopup popup;

    public DateTypeItemClickListener(DateSelectPopup dateSelectPopup) {
        this.popup = dateSelectPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DateSelectPopup dateSelectPopup = this.popup;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        String type = dateSelectPopup.typeAdapter.getData().get(position);
        // Tapping the current type again does nothing, so the chosen bounds are kept.
        if (!Intrinsics.areEqual(type, dateSelectPopup.typeAdapter.selectedType)) {
            Intrinsics.checkNotNullExpressionValue(type, "bean");
            dateSelectPopup.typeAdapter.setSelectedType(type);
            dateSelectPopup.defaultType = type;
            PopupWindow popupWindow = dateSelectPopup.popupWindow;
            View contentView;
            TextView textView;
            // The label is only updated when the popup window and its content view both exist.
            if (popupWindow != null && (contentView = popupWindow.getContentView()) != null) {
                textView = contentView.findViewById(R.id.mTvDateType);
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText(type);
            }
            // In range mode the first entry becomes the end and the last entry the start
            String value;
            // When the areEqual check against monthLabel fails, quarterData is used; get(0) throws on
            // an empty list.
            if (Intrinsics.areEqual(type, dateSelectPopup.monthLabel)) {
                if (!dateSelectPopup.isRange) {
                    // Example: with entries A, B, C outside range mode, startMonth becomes A and
                    // endMonth is left as it was.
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
                // value is passed directly; it is the same string just stored in startMonth.
                onConfirm.invoke(dateSelectPopup.defaultType, value, dateSelectPopup.endMonth);
                dateSelectPopup.showTabContent(type);
                // Tab "2" is the same id that SecondTabClickListener highlights.
                dateSelectPopup.highlightTab("2");
                return;
            }
            // Reached with a null onConfirm after the type and both bounds have already been
            // changed, so that state stays even though the call throws.
            Intrinsics.throwUninitializedPropertyAccessException("mFunction");
            throw null;
        }
    }
}
