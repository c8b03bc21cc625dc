package app.login.listener;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talravel.aihuo.R;
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity;

/**
 * Flips agreementChecked, then updates the checkbox image, the tips view and both buttons to match.
 */
public final class AgreeToggleClickListener implements View.OnClickListener {

    public final LoginMainActivity activity;

    public AgreeToggleClickListener(LoginMainActivity loginMainActivity) {
        activity = loginMainActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginMainActivity loginMainActivity = activity;
        // toggle the flag and show the matching checkbox drawable
        if (loginMainActivity.agreementChecked ^= true) {
            Glide.with((ImageView) loginMainActivity.findViewById(R.id.mIvSelected)).load(R.drawable.ic_checkbox_checked).into((ImageView) loginMainActivity.findViewById(R.id.mIvSelected));
        } else {
            Glide.with((ImageView) loginMainActivity.findViewById(R.id.mIvSelected)).load(R.drawable.ic_checkbox_unchecked).into((ImageView) loginMainActivity.findViewById(R.id.mIvSelected));
        }
        // The tips view is hidden while the flag is true.
        loginMainActivity.findViewById(R.id.mViewTipsClick).setVisibility(loginMainActivity.agreementChecked ? View.GONE : View.VISIBLE);
        // These calls must come after the flip so they read the new flag.
        loginMainActivity.updateGetCodeButton();
        loginMainActivity.updateLoginButton();
    }
}
