package app.util

import a.f.a.b_2
import a.f.a.s.g_2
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
        // radius must be greater than 0, or the transform's check fails when it runs.
        val transformation = RoundedCornersTransform(radius)
        val options = g_2().p(transformation, true)
        b_2.c(fragment.I()).g(fragment).k().B(url).a(options).z(view)
    }


}
