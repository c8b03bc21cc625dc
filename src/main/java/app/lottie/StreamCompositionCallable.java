/*
 * Defers handing the stream and cache key to e_2.b until call() runs, so it can be submitted as a
 * Callable task.
 */
package app.lottie;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamCompositionCallable implements Callable {
	public final InputStream b;
	public final String c;

	public StreamCompositionCallable(InputStream stream, String cacheKey) {
		this.b = stream;
		this.c = cacheKey;
	}

	@Override
	public Object call() {
		return e_2.b(b, c);
	}
}
