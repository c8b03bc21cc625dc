package support.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity of this app by its class.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
