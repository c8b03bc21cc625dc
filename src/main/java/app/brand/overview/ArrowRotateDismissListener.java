/*
 * When a popup window closes, this rotates the fragment's arrow view from 180 to 360 degrees about
 * its own centre over 300 ms. That undoes a half turn. A ClearAnimationListener built on the same
 * view is attached to the animation.
 */
package app.brand.overview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import app.util.ClearAnimationListener;

/**
 * Rotates the arrow back when the popup is dismissed.
 */
public final class ArrowRotateDismissListener implements PopupWindow.OnDismissListener {
    public final BaseTrendFragment fragment;

    public ArrowRotateDismissListener(BaseTrendFragment baseTrendFragment) {
        this.fragment = baseTrendFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        View view = this.fragment.getArrowView();
        RotateAnimation animation = new RotateAnimation(180.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(300L);
        // Fill-after keeps the view at its final angle when the animation ends, instead of
        // returning it to its pre-animation state.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ClearAnimationListener(view));
        view.startAnimation(animation);
    }
}
