/*
 * When the dimension popup closes, this finds the mIconTopDown icon inside the fragment's overflow
 * title view. It then rotates the icon from 180 to 360 degrees about its centre over 300 ms, and
 * fill-after keeps the final angle.
 */
package app.brand.overview;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import app.util.ClearAnimationListener;
import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.IconFontTextView;

/**
 * Rotates the top title's arrow back when the dimension popup is dismissed.
 */
public final class DimArrowDismissListener implements PopupWindow.OnDismissListener {
    public final BaseTrendFragment fragment;

    public DimArrowDismissListener(BaseTrendFragment baseTrendFragment) {
        this.fragment = baseTrendFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The icon is looked up again on every dismiss, so it always comes from the title view the
        // fragment returns now. If the id is not found, view is null and startAnimation throws.
        IconFontTextView view = this.fragment.getMClOverflowTitleView().findViewById(R.id.mIconTopDown);
        RotateAnimation animation = new RotateAnimation(180.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(300L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new ClearAnimationListener(view));
        view.startAnimation(animation);
    }
}
