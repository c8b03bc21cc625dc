/*
 * Loads a URL into an ImageView through Glide bound to a fragment, as a bitmap cropped to the view
 * size with rounded corners of the given radius.
 */
package app.util

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import android.widget.ImageView
import androidx.fragment.app.Fragment

object ImageLoader {

    fun loadRoundedImage(
        fragment: Fragment,
        url: String?,
        view: ImageView,
        radius: Int,
        placeHolder: Int? = null
    ) {
        val transformation = RoundedCornersTransform(radius)
        val options = RequestOptions().transform(transformation)
        Glide.with(fragment).asBitmap().load(url).apply(options).into(view)
    }


}
