/*
 * Draws one filled circle with a shadow behind it. The offsets, blur radius, shadow color and fill
 * color are read from XML attributes once, in init. Each onDraw then applies the shadow to the
 * paint and sizes the circle from the view's width.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.talravel.aidata.common.R

class CircleShadowBottomView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shadowOffsetX = 0f
    private var shadowOffsetY = 0f
    private var shadowRadius = 0f
    private var shadowColor = 0

    init {
        // Uses a software layer so the paint's shadow layer is rendered for the circle on
        // hardware-accelerated windows.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleShadowBottomView)
        if (typedArray != null) {
            shadowOffsetX = typedArray.getDimension(R.styleable.CircleShadowBottomView_shadowOffsetX,0f)
            shadowOffsetY = typedArray.getDimension(R.styleable.CircleShadowBottomView_shadowOffsetY,0f)
            shadowRadius = typedArray.getDimension(R.styleable.CircleShadowBottomView_shadowRadius,0f)
            // A missing shadowColor defaults to 0, which is fully transparent. A missing
            // paintColor defaults to white.
            shadowColor = typedArray.getColor(R.styleable.CircleShadowBottomView_shadowColor,0)
            shadowPaint.color = typedArray.getColor(R.styleable.CircleShadowBottomView_paintColor,Color.WHITE)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        shadowPaint.setShadowLayer(shadowRadius, shadowOffsetX,shadowOffsetY, shadowColor)
        // Only the width sets the radius, leaving shadowRadius of margin on each side. For
        // example, width 100 and shadowRadius 10 give radius 40, centered at half the width and
        // height.
        canvas?.drawCircle(width / 2f, height / 2f, (width - 2 * shadowRadius) / 2f, shadowPaint)
        super.onDraw(canvas)
    }

}
