// Stand-in for the crash-report SDK that App.onCreate starts after privacy consent (Tencent Bugly's
// CrashReport.initCrashReport(Context, appId, isDebug)): not the real library; only the members
// this app calls. It reports nothing and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
