/*
 * Pager with only the two standard constructors; paging and touch handling are ViewPager's
 * unchanged.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

class BannerViewPager : ViewPager {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


}
