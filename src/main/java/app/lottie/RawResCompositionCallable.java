/*
 * Loads a composition from a raw resource when call() runs, usually on a background executor, and
 * returns the result wrapped in p. A missing resource comes back inside p, not as a thrown
 * exception.
 */
package app.lottie;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RawResCompositionCallable implements Callable {
	public final WeakReference b;
	public final Context c;
	public final int d;

	public RawResCompositionCallable(WeakReference contextRef, Context fallbackContext,
			int rawResId) {
		this.b = contextRef;
		this.c = fallbackContext;
		this.d = rawResId;
	}


	@Override
	public Object call() {
		// The weakly held context is preferred. The fallback is used once it has been collected.
		Context context = (Context) b.get();
		if (context == null) {
			context = c;
		}
		p<LottieComposition> result;
		try {
			result = e_2.b(context.getResources().openRawResource(d),
					e_2.f(context, d));
		} catch (Resources.NotFoundException e) {
			result = new p<>(e);
		}
		return result;
	}
}
