package app.login.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.ToastUtils;

import java.util.ArrayList;

public final class MarketSelectListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public MarketSelectListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    @Override
    public final void onClick(View view) {
        UpdateDialog updateDialog = dialog;
        // Store labels in the order they are tried; the switch below maps each one to a store
        // package.
        ArrayList<String> markets = new ArrayList<>();
        markets.add("应用宝");
        markets.add("华为");
        markets.add("小米");
        markets.add("oppo");
        markets.add("vivo");
        markets.add("百度");
        boolean marketOpen = false;
        // try the stores in order until one of them opens
        for (String market : markets) {
            if (!marketOpen) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + updateDialog.activity.getPackageName()));
                    // A non-empty packageName on the dialog overrides the loop label, so each
                    // attempt targets that same store; for example, packageName "小米" makes every
                    // pass try com.xiaomi.market.
                    String packageName = "".equals(updateDialog.packageName) ? market : updateDialog.packageName;
                    String marketPackage;
                    switch (packageName) {
                        case "华为":
                            marketPackage = "com.huawei.appmarket";
                            break;
                        case "小米":
                            marketPackage = "com.xiaomi.market";
                            break;
                        case "百度":
                            marketPackage = "com.baidu.appsearch";
                            break;
                        case "oppo":
                            marketPackage = "com.oppo.market";
                            break;
                        case "vivo":
                            marketPackage = "com.bbk.appstore";
                            break;
                        // Any label not matched above, including the first list entry, falls
                        // through to this package.
                        default:
                            marketPackage = "com.tencent.android.qqdownloader";
                            break;
                    }
                    intent.setPackage(marketPackage);
                    updateDialog.activity.startActivity(intent);
                    marketOpen = true;
                } catch (Exception unused) {
                }
            }
        }
        // The toast appears only when every attempt failed.
        if (!marketOpen) {
            Toast toast = Toast.makeText(ToastUtils.context, "未安装对应应用市场", Toast.LENGTH_SHORT);
            ToastUtils.toast = toast;
            toast.show();
        }
        updateDialog.dismiss();
    }
}
