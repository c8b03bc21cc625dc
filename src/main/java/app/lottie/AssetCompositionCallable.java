/*
 * Loads an animation from the app's assets when called, using "asset_" plus the file name as the
 * key. Names ending in .zip go to e_2.d through a ZipInputStream, and all others go to e_2.b.
 */
package app.lottie;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public class AssetCompositionCallable implements Callable {
	public final Context b;
	public final String c;

	public AssetCompositionCallable(Context context, String fileName) {
		this.b = context;
		this.c = fileName;
	}

	@Override
	public Object call() {
		p<LottieComposition> result;
		try {
			String cacheKey = "asset_" + c;
			result = c.endsWith(".zip")
					? e_2.d(new ZipInputStream(b.getAssets().open(c)), cacheKey)
					: e_2.b(b.getAssets().open(c), cacheKey);
		} catch (IOException e) {
			// A failure to open the asset is returned wrapped in p rather than thrown.
			result = new p<>(e);
		}
		return result;
	}
}
