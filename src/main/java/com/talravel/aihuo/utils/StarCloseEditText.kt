/*
 * Edit text that shows a red asterisk as its right compound drawable while it is empty. The
 * constructor draws the asterisk into a bitmap, stores it in starDrawable and then calls
 * updateClearIcon. That override and onFocusChanged both re-apply the star after an empty check,
 * and they leave the parent's drawables alone once there is text.
 */
package com.talravel.aihuo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.talravel.aidata.common.widget.CloseEditText

class StarCloseEditText : CloseEditText {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //设置*画笔
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#FFFF3F3F")
        // Converts 14sp to whole pixels, e.g. scaledDensity 3 gives 42.5, truncated to 42.
        paint.textSize = (context.resources.displayMetrics.scaledDensity * 14f + 0.5f).toInt().toFloat()
        val fontMetrics = paint.fontMetrics
        val width = paint.measureText("*")
        val height = fontMetrics.bottom - fontMetrics.top
        val bitmap = Bitmap.createBitmap(width.toInt(),height.toInt(),Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Putting the baseline at -top places the glyph's top on the bitmap's first row; the x
        // term only absorbs the fractional width lost by toInt.
        canvas.drawText("*",width.toInt()/2f-width/2,height.toInt()/2f-height/2-fontMetrics.top,paint)
        val drawable = BitmapDrawable(context.resources,bitmap)
        // setCompoundDrawables draws with the bounds already set, so they must be set here.
        drawable.setBounds(0,0,width.toInt(),height.toInt())
        starDrawable = drawable
        updateClearIcon()
    }
    var starDrawable:Drawable? = null
    override fun updateClearIcon() {
        super.updateClearIcon()
        if (text.toString().isEmpty()){
            setCompoundDrawables(null,null,starDrawable,null)
        }
    }

    override fun finalize() {
        super.finalize()
        starDrawable = null
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (text.toString().isEmpty()){
            setCompoundDrawables(null,null,starDrawable,null)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }
}
