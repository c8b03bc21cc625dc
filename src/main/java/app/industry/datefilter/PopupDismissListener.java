package app.industry.datefilter;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.IconFontTextView;

import app.util.ClearAnimationListener;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        // Rotate each drop-down arrow back to its resting position
        PopupWindow popupWindow = dateSelectPopup.popupWindow;
        // Each icon is looked up on its own and skipped when the popup, its content view or the
        // icon is missing, so the others still reset.
        if (popupWindow != null) {
            View contentView = popupWindow.getContentView();
            if (contentView != null) {
                IconFontTextView iconFontTextView = (IconFontTextView) contentView.findViewById(R.id.mIconDateSelectDown);
                if (iconFontTextView != null) {
                    Intrinsics.checkNotNullParameter(iconFontTextView, "view");
                    // 180 to 360 degrees about the icon's centre: both pivot types are 1
                    // (RELATIVE_TO_SELF) at 0.5.
                    RotateAnimation rotateAnimation2 = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    // 300 ms with the same arguments for all three icons, so they turn together.
                    rotateAnimation2.setDuration(300L);
                    rotateAnimation2.setFillAfter(true);
                    rotateAnimation2.setAnimationListener(new ClearAnimationListener(iconFontTextView));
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
                    Intrinsics.checkNotNullParameter(iconFontTextView2, "view");
                    RotateAnimation rotateAnimation3 = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    rotateAnimation3.setDuration(300L);
                    rotateAnimation3.setFillAfter(true);
                    rotateAnimation3.setAnimationListener(new ClearAnimationListener(iconFontTextView2));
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
                    Intrinsics.checkNotNullParameter(iconFontTextView3, "view");
                    RotateAnimation rotateAnimation4 = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    rotateAnimation4.setDuration(300L);
                    rotateAnimation4.setFillAfter(true);
                    rotateAnimation4.setAnimationListener(new ClearAnimationListener(iconFontTextView3));
                    iconFontTextView3.startAnimation(rotateAnimation4);
                }
            }
        }
        // "0" lies outside the "1" to "3" the tab listeners pass to highlightTab.
        dateSelectPopup.selectedTab = "0";
    }
}
