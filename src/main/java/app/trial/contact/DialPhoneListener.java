/*
 * Opens the phone dialer filled in with the contact screen's service number after removing its
 * hyphens. A number left with any other non-digit character opens nothing.
 */
package app.trial.contact;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity;

import kotlin.text.StringsKt;

public final class DialPhoneListener implements View.OnClickListener {
    public final ContractUsActivity activity;

    public DialPhoneListener(ContractUsActivity contractUsActivity) {
        this.activity = contractUsActivity;
    }

    @Override
    public final void onClick(View view) {
        ContractUsActivity activity = this.activity;
        // Hyphens are removed literally, so "400-123-4567" becomes "4001234567".
        String phone = StringsKt.replace(activity.getServicePhone(), "-", "", false);
        // The blank check is needed because TextUtils.isDigitsOnly returns true for an empty
        // string. Spaces, "+" or brackets fail the digit test, so nothing happens.
        if (!StringsKt.isBlank(phone) && TextUtils.isDigitsOnly(phone)) {
            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }
}
