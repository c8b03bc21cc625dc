/*
 * Single-method interface returning a Bitmap for a given k_2 asset.
 */
package app.lottie;

import android.graphics.Bitmap;

public interface ImageAssetDelegate {
  Bitmap a(k_2 lottieImageAsset);
}
