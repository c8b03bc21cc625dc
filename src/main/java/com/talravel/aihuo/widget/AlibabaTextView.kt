/*
 * Text view that applies a bold font loaded from an app asset, keeping the loaded typeface in a
 * shared cache object so later instances reuse it.
 */
package com.talravel.aihuo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AlibabaTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    object TypefaceCache {
        var typeface: Typeface? = null
    }

    init {
        // Locking the cache lets only one thread load at a time; if loading throws, null stays
        // cached and is applied, and the next instance retries.
        val tf = synchronized(TypefaceCache) {
            if (TypefaceCache.typeface == null) {
                try {
                    TypefaceCache.typeface =
                        Typeface.createFromAsset(context.assets, "AlimamaShuHeiTi-Bold.otf")
                } catch (e: Exception) {

                }
            }

            TypefaceCache.typeface
        }

        typeface = tf
    }

    override fun onDraw(canvas: Canvas?) {
        if (lineCount > 1) {
        }
        super.onDraw(canvas)
    }
}
