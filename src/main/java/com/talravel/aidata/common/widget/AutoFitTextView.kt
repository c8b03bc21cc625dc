/*
 * Shrinks the text of a text view to a minimum size once it wraps past one line. Both sizes
 * default to 12sp and 10sp converted to pixels, the maxTextSize and minTextSize attributes can
 * replace them, and onDraw makes the switch.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.talravel.aidata.common.BaseApp
import com.talravel.aidata.common.R

class AutoFitTextView : AppCompatTextView {
    private var maxTextSize = spToPx(BaseApp.getInstance(), 12f)

    private var minTextSize = spToPx(BaseApp.getInstance(), 10f)

    constructor(context: Context) : this(context, null)

    /**
     * Scales by the display's scaledDensity and adds 0.5. With scaledDensity 3, 12sp becomes
     * 36.5px.
     */
    fun spToPx(context: Context, sp: Float): Float {
        val scale: Float = context.resources.displayMetrics.scaledDensity;
        return sp * scale + 0.5f;
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onDraw(canvas: Canvas?) {
        // On the frame that finds wrapping, only the size changes and nothing is drawn. The size
        // change then redraws the view at minTextSize.
        if (lineCount > 1 && textSize != minTextSize) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
        } else {
            super.onDraw(canvas)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val a = this.context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView)
        if (a != null) {
            // Either attribute alone enables custom sizes, and the missing one keeps its default.
            // The text then starts at maxTextSize.
            if (a.hasValue(R.styleable.AutoFitTextView_maxTextSize)
                || a.hasValue(R.styleable.AutoFitTextView_minTextSize)
            ) {
                // Custom sizes provided
                minTextSize = a.getDimension(R.styleable.AutoFitTextView_minTextSize, minTextSize);
                maxTextSize = a.getDimension(R.styleable.AutoFitTextView_maxTextSize, maxTextSize);

                setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
            a.recycle()
        }
    }

}
