package app.industry.datefilter;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.IconFontTextView;

import app.ui.activity.AnimationUtils;

import f.j.c.h_2;

/**
 * Runs when the date popup closes: turns the three arrow icons back and clears the selected tab.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DateSelectPopup view;

    public PopupDismissListener(DateSelectPopup dateSelectPopup) {
        this.view = dateSelectPopup;
    }

    @Override
    public final void onDismiss() {
        DateSelectPopup dateSelectPopup = this.view;
        h_2.e(dateSelectPopup, "this$0");
        // Rotate each drop-down arrow back to its resting position
        PopupWindow popupWindow = dateSelectPopup.popupWindow;
        // Each icon is looked up on its own and skipped when the popup, its content view or the
        // icon is missing, so the others still reset.
        if (popupWindow != null) {
            View contentView = popupWindow.getContentView();
            if (contentView != null) {
                IconFontTextView iconFontTextView = (IconFontTextView) contentView.findViewById(R.id.mIconDateSelectDown);
                if (iconFontTextView != null) {
                    h_2.e(iconFontTextView, "view");
                    // 180 to 360 degrees about the icon's centre: both pivot types are 1
                    // (RELATIVE_TO_SELF) at 0.5.
                    RotateAnimation rotateAnimation2 = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    // 300 ms with the same arguments for all three icons, so they turn together.
                    AnimationUtils.prepareAnimation(rotateAnimation2, 300, true, iconFontTextView);
                    iconFontTextView.startAnimation(rotateAnimation2);
                }
            }
        }
        PopupWindow popupWindow2 = dateSelectPopup.popupWindow;
        if (popupWindow2 != null) {
            View contentView2 = popupWindow2.getContentView();
            if (contentView2 != null) {
                IconFontTextView iconFontTextView2 = (IconFontTextView) contentView2.findViewById(R.id.mIconDateTypeDown);
                if (iconFontTextView2 != null) {
                    h_2.e(iconFontTextView2, "view");
                    RotateAnimation rotateAnimation3 = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    AnimationUtils.prepareAnimation(rotateAnimation3, 300, true, iconFontTextView2);
                    iconFontTextView2.startAnimation(rotateAnimation3);
                }
            }
        }
        PopupWindow popupWindow3 = dateSelectPopup.popupWindow;
        if (popupWindow3 != null) {
            View contentView3 = popupWindow3.getContentView();
            if (contentView3 != null) {
                IconFontTextView iconFontTextView3 = (IconFontTextView) contentView3.findViewById(R.id.mIconEndDateSelectDown);
                if (iconFontTextView3 != null) {
                    h_2.e(iconFontTextView3, "view");
                    RotateAnimation rotateAnimation4 = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    AnimationUtils.prepareAnimation(rotateAnimation4, 300, true, iconFontTextView3);
                    iconFontTextView3.startAnimation(rotateAnimation4);
                }
            }
        }
        // "0" lies outside the "1" to "3" the tab listeners pass to highlightTab.
        dateSelectPopup.selectedTab = "0";
    }
}
