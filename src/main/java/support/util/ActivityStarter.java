package support.util;

import android.content.Context;

import app.util.ContextExtKt;

/**
 * Starts an activity of this app by its class: the name InvalidAccountClickListener calls for
 * app.util.startActivity.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void start(Context context, Class<?> cls) {
        ContextExtKt.startActivity(context, cls);
    }
}
