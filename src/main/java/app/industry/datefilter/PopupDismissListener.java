/*
 * Runs when DateSelectPopup's window is dismissed. It rotates the arrow icons mIconDateSelectDown,
 * mIconDateTypeDown and mIconEndDateSelectDown from 180 back to 360 degrees over 300 ms, then
 * resets selectedTab to "0". Each icon is looked up from the window's content view on its own and
 * skipped when the window, content view or icon is missing, so a layout lacking one icon still
 * animates the others. selectedTab is reset even when no icon is found.
 */
package app.industry.datefilter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.IconFontTextView;

import app.util.ClearAnimationListener;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DateSelectPopup popup;

    public PopupDismissListener(DateSelectPopup dateSelectPopup) {
        this.popup = dateSelectPopup;
    }

    @Override
    public final void onDismiss() {
        DateSelectPopup dateSelectPopup = this.popup;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        // Rotate each drop-down arrow back to its resting position
        PopupWindow popupWindow = dateSelectPopup.popupWindow;
        if (popupWindow != null) {
            View contentView = popupWindow.getContentView();
            if (contentView != null) {
                IconFontTextView selectIcon = contentView.findViewById(R.id.mIconDateSelectDown);
                if (selectIcon != null) {
                    Intrinsics.checkNotNullParameter(selectIcon, "view");
                    // 180 to 360 degrees about the icon's centre: both pivots are
                    // RELATIVE_TO_SELF at 0.5.
                    RotateAnimation animation = new RotateAnimation(180.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // All three arrows start in the same callback with the same 300 ms duration,
                    // so they turn together.
                    animation.setDuration(300L);
                    // setFillAfter keeps the final 360-degree transform after the animation ends,
                    // which looks the same as no rotation.
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new ClearAnimationListener(selectIcon));
                    selectIcon.startAnimation(animation);
                }
            }
        }
        PopupWindow popupWindow2 = dateSelectPopup.popupWindow;
        if (popupWindow2 != null) {
            View contentView = popupWindow2.getContentView();
            if (contentView != null) {
                // The same reset is applied to the date-type arrow, with its own fresh
                // RotateAnimation instance.
                IconFontTextView typeIcon = contentView.findViewById(R.id.mIconDateTypeDown);
                if (typeIcon != null) {
                    Intrinsics.checkNotNullParameter(typeIcon, "view");
                    RotateAnimation animation = new RotateAnimation(180.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(300L);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new ClearAnimationListener(typeIcon));
                    typeIcon.startAnimation(animation);
                }
            }
        }
        PopupWindow popupWindow3 = dateSelectPopup.popupWindow;
        if (popupWindow3 != null) {
            View contentView = popupWindow3.getContentView();
            if (contentView != null) {
                // The end-date arrow gets the third identical animation; each view needs its own
                // instance, since a single animation object carries its own timing state.
                IconFontTextView endIcon = contentView.findViewById(R.id.mIconEndDateSelectDown);
                if (endIcon != null) {
                    Intrinsics.checkNotNullParameter(endIcon, "view");
                    RotateAnimation animation = new RotateAnimation(180.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(300L);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new ClearAnimationListener(endIcon));
                    endIcon.startAnimation(animation);
                }
            }
        }
        // Set after the animations start; "0" differs from each id the tab click listeners pass to
        // highlightTab ("1", "2" and "3").
        dateSelectPopup.selectedTab = "0";
    }
}
