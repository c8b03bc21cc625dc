/*
 * Text view that applies one bundled font asset, loaded once and cached in a shared holder for
 * reuse by later views.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AlibabaTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    override fun onDraw(canvas: Canvas) {
        // Queries the line count before drawing; the result is not used
        lineCount
        super.onDraw(canvas)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        var typeface: Typeface? = null
        // Locking on the holder's single instance lets only one view load the asset at a time; the
        // rest then read the cached value.
        synchronized(FontHolder.instance) {
            if (FontHolder.typeface == null) {
                try {
                    FontHolder.typeface =
                        Typeface.createFromAsset(context.assets, "AlimamaShuHeiTi-Bold.otf")
                } catch (e: Exception) {
                    // Font could not be loaded; the cached typeface stays null
                }
            }
            typeface = FontHolder.typeface
        }
        // After a failed load this passes null, keeping the default typeface, and the next view
        // retries.
        setTypeface(typeface)
    }

    class FontHolder {
        companion object {
            var typeface: Typeface? = null
            val instance = FontHolder()
        }
    }
}
