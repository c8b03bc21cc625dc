// Stand-in for the Aliyun WAF app-protection SDK's slider captcha (TigerTally): not the real
// library; only the members this app calls.
package com.aliyun.TigerTally.captcha.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A small dialog on the given activity with a slider and a cancel button. Sliding to the end
 * reports success; letting go before the end reports failed and resets the slider; cancel reports
 * an error.
 */
public class TTCaptcha {

    public static class TTOption {
        public boolean cancelable;
    }

    public interface TTListener {
        void success(TTCaptcha captcha, String data);

        void failed(TTCaptcha captcha, String code);

        void error(TTCaptcha captcha, int code, String msg);
    }

    /** Error code reported when the user cancels. */
    private static final int ERROR_CANCELED = -1;

    private final Activity activity;
    private final TTOption option;
    private final TTListener listener;
    private Dialog dialog;

    public TTCaptcha(Activity activity, TTOption option, TTListener listener) {
        this.activity = activity;
        this.option = option;
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        final Dialog d = new Dialog(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText("请向右拖动滑块完成验证");
        root.addView(title);

        final SeekBar slider = new SeekBar(activity);
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == seekBar.getMax()) {
                    listener.success(TTCaptcha.this, "slide:" + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < seekBar.getMax()) {
                    int progress = seekBar.getProgress();
                    seekBar.setProgress(0);
                    listener.failed(TTCaptcha.this, "slide:" + progress);
                }
            }
        });
        root.addView(slider, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.error(TTCaptcha.this, ERROR_CANCELED, "canceled");
            }
        });
        root.addView(cancel);

        d.setContentView(root);
        d.setCancelable(option.cancelable);
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.error(TTCaptcha.this, ERROR_CANCELED, "canceled");
            }
        });
        return d;
    }
}
