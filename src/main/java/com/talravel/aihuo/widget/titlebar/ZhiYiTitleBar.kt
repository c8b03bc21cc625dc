package com.talravel.aihuo.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Title bar container of the contact screen; its children come from the layout.
 */
class ZhiYiTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
