/*
 * Makes a text view always report itself as focused, so a marquee-ellipsized line keeps scrolling
 * even when the view never holds real input focus.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AlwaysMarqueeTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    
    override fun isFocused(): Boolean {
        return true
    }
}
