/*
 * Click listener that forwards each click to the captured CommonActivity's onBackClick; a null
 * activity makes onClick throw at the Intrinsics check.
 */
package app.ui.activity;

import android.view.View;

import com.talravel.aidata.common.frame.base.CommonActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityBackListener implements View.OnClickListener {
    public final CommonActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackClick();
    }

    public ActivityBackListener(CommonActivity activity) {
        this.activity = activity;
    }
}
