/*
 * Copies the text shown in the tvWechatValue view to the system clipboard as plain text labelled
 * "url". It then shows a toast using the email_copy_success string resource.
 */
package app.trial.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.ToastUtils;

import com.talravel.aihuo.R;
import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity;

public final class CopyWechatListener implements View.OnClickListener {
    public final ContractUsActivity activity;

    public CopyWechatListener(ContractUsActivity contractUsActivity) {
        this.activity = contractUsActivity;
    }

    @Override
    public final void onClick(View view) {
        ContractUsActivity activity = this.activity;
        Object systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager manager;
        // getSystemService can return null or an object of another type; in either case the copy
        // is skipped without an error.
        if (systemService instanceof ClipboardManager) {
            manager = (ClipboardManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("url",
                    ((TextView) activity.findViewById(R.id.tvWechatValue)).getText()));
        }
        // This runs whether or not the clipboard branch ran, so the toast appears after every
        // click.
        String string = activity.getResources().getString(R.string.email_copy_success);
        ToastUtils.showToast(string);
    }
}
