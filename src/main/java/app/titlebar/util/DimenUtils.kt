/*
 * Converts between dp, px and sp using the screen density, adding 0.5 before truncating so the
 * result rounds. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
 */
package app.titlebar.util

import android.content.Context

fun dpToPx(context: Context, dp: Float): Int {
    //dp转换为px
    val scale = context.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

fun pxToSp(context: Context, px: Float): Int {
    val scale = context.resources.displayMetrics.scaledDensity
    return (px / scale + 0.5f).toInt()
}
