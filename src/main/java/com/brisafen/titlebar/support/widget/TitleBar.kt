/*
 * A FrameLayout that hosts a single title-bar view produced by a BaseTitleBar. The XML constructor
 * reads styleable attributes into a DefaultTitleBarBuilder and wraps that builder in a
 * DefaultTitleBar. The navigation constructor takes a ready bar instead. Both constructors end in
 * setNavigation, which inflates the bar's layout, binds it and adds it as the only child.
 * onMeasure turns a wrap-content height into the stored bar height plus padding. The
 * setNavigation* setters then change the bound title and right text through the view holder, and
 * they require mNavigation to be a DefaultTitleBar.
 */
package com.brisafen.titlebar.support.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.titlebar.util.dpToPx
import app.titlebar.util.pxToSp
import app.titlebar.defaults.BaseTitleBar
import app.titlebar.defaults.DefaultTitleBar
import app.titlebar.holder.TitleBarViewHolder
import com.brisafen.titlebar.R

/**
 * description: 该例子为支持传入颜色和大小等参数
 * 适用和推荐使用场景，TitleBar的样式不多，直接传入即可
 */
open class TitleBar : FrameLayout {

    /**
     * Height of the content area in pixels, applied only when the height spec is AT_MOST. It
     * defaults to 44 dp.
     */
    private var titleBarHeight: Int = 0
    private var enableLeftBack: Boolean = false
    private var enableRightIcon: Boolean = false
    private var title: String = ""
    private var titleTextSize: Float = 0f
    @ColorInt
    private var titleTextColor: Int = 0
    private var rightText: String = ""
    private var rightTextSize: Float = 0f
    @ColorInt
    private var rightTextColor: Int = 0
    /**
     * Reads through mNavigation, so accessing it throws until a constructor has run setNavigation.
     */
    val titleBarViewHolder get() = mNavigation.viewHolder
    lateinit var mNavigation: BaseTitleBar<*>

    /**
     * Passes null attributes on to the XML constructor, so the builder made there gets none of the
     * attribute values copied into it.
     */
    constructor(context: Context) : this(context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("ResourceType")
    constructor(context: Context, navigation: BaseTitleBar<*>) : super(context) {
        // Converts 44 dp to pixels by hand and rounds it. For example, density 2.75 gives 121 +
        // 0.5 = 121.5, which truncates to 121.
        titleBarHeight = (44 * resources.displayMetrics.density + 0.5F).toInt()
        enableLeftBack = true
        title = ""
        titleTextSize = 16f
        titleTextColor = Color.parseColor("#FF212121")
        rightText = ""
        rightTextSize = 16f
        rightTextColor = Color.parseColor("#FF212121")
        // These fields are only stored locally; the given navigation keeps its own builder values,
        // and those are what setNavigation reads.
        setNavigation(navigation)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //设置默认的属性
        titleBarHeight = dpToPx(context, 44f)
        enableLeftBack = true
        title = ""
        titleTextSize = 16f
        titleTextColor = Color.parseColor("#FF212121")
        rightText = ""
        rightTextSize = 16f
        rightTextColor = Color.parseColor("#FF212121")

        // This layout is the builder's parent, and setNavigation inflates against it without
        // attaching the result.
        var builder = DefaultTitleBar.DefaultTitleBarBuilder(context, this)
        if (attrs != null) {
            var ta: TypedArray = this.context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            //titleBarHeight
            titleBarHeight = ta.getDimension(R.styleable.TitleBar_titleBarHeight, dpToPx(context, 44f).toFloat()).toInt()
            //enableLeftBack
            enableLeftBack = ta.getBoolean(R.styleable.TitleBar_enableLeftBack, true)
            builder.backVisible = enableLeftBack
            //enableRightIcon
            enableRightIcon = ta.getBoolean(R.styleable.TitleBar_enableRightIcon, false)
            builder.rightIconVisible = enableRightIcon
            //title
            title = ta.getString(R.styleable.TitleBar_title) ?: ""
            //titleTextSize
            if (ta.hasValue(R.styleable.TitleBar_titleTextSize)) {
                // getDimension yields pixels, and pxToSp turns that into the stored size. When the
                // attribute is absent, the 16f default set above stays.
                titleTextSize = ta.getDimension(R.styleable.TitleBar_titleTextSize, 16f)
                titleTextSize = pxToSp(context, titleTextSize).toFloat()
            }
            //titleTextColor
            titleTextColor = ta.getColor(R.styleable.TitleBar_titleTextColor, Color.parseColor("#FF212121"))
            // The builder receives the title values only when attrs is non-null. Otherwise it
            // keeps whatever values it starts with.
            builder.centerTitle = title
            builder.centerTextSize = titleTextSize
            builder.centerTextColor = titleTextColor
            //rightText
            rightText = ta.getString(R.styleable.TitleBar_rightText) ?: ""
            //rightTextSize
            if (ta.hasValue(R.styleable.TitleBar_rightTextSize)) {
                rightTextSize = ta.getDimension(R.styleable.TitleBar_rightTextSize, 16f)
                rightTextSize = pxToSp(context, rightTextSize).toFloat()
            }
            //rightTextColor
            rightTextColor = ta.getColor(R.styleable.TitleBar_rightTextColor, Color.parseColor("#FF212121"))
            builder.rightText = rightText
            builder.rightTextSize = rightTextSize
            builder.rightTextColor = rightTextColor
            // The TypedArray is recycled after the last read, so ta must not be used after this
            // line.
            ta.recycle()
        }
        val navigationBar = DefaultTitleBar(builder)
        setNavigation(navigationBar)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // Only AT_MOST, as with wrap_content inside a bounded parent, is replaced; EXACTLY and
        // UNSPECIFIED pass through unchanged. For example, a 121 px bar with 8 px top and bottom
        // padding is measured at exactly 137 px.
        if (mode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(titleBarHeight + this.paddingTop + this.paddingBottom, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Replaces any current child. Order matters: the layout id is resolved, then the view is
     * inflated, the viewHolder is set before bindView (which reads it), and the view is added
     * last.
     */
    fun setNavigation(navigation: BaseTitleBar<*>) {
        removeAllViews()
        this.mNavigation = navigation
        val builder = navigation.builder
        // A layoutId of -1 means no layout was chosen. The bar's getLayoutId then supplies one,
        // and it is stored on the builder so later calls reuse it.
        if (builder.layoutId == -1) {
            builder.layoutId = navigation.getLayoutId()
        }
        val inflater: LayoutInflater = LayoutInflater.from(builder.context)
        //重新inflate布局，不添加根节点
        val titleBarView: View = inflater.inflate(builder.layoutId, builder.parent, false)
        //依赖于基类导航栏的viewHolder
        navigation.viewHolder = (TitleBarViewHolder(titleBarView))
        //添加titleBar的视图
        navigation.bindView(titleBarView)
        this.addView(titleBarView)
    }

    //剩下的扩展
    open fun setNavigationTitle(title: String) {
        (mNavigation as DefaultTitleBar).let {
            // Every setter below casts mNavigation to DefaultTitleBar and throws
            // ClassCastException for any other bar type. A blank title also hides the title view.
            it.viewHolder.setVisible(it.centerTitleId, !title.isBlank())
            it.viewHolder.setText(it.centerTitleId, title)
        }
    }

    open fun setNavigationTitleColor(titleColor: Int) {
        (mNavigation as DefaultTitleBar).let {
            it.viewHolder.setTextColor(it.centerTitleId, titleColor)
        }
    }

    open fun setNavigationTitleSize(titleSize: Float) {
        (mNavigation as DefaultTitleBar).let {
            it.viewHolder.setTextSize(it.centerTitleId, titleSize)
        }
    }

    open fun setNavigationRightText(rightText: String) {
        (mNavigation as DefaultTitleBar).let {
            it.viewHolder.setText(it.rightTextId, rightText)
            // Visibility follows the text, so an empty or whitespace-only string hides the right
            // text view.
            it.viewHolder.setVisible(it.rightTextId, !rightText.isBlank())
        }
    }

    open fun setNavigationRightTextColor(rightTextColor: Int) {
        (mNavigation as DefaultTitleBar).let {
            it.viewHolder.setTextColor(it.rightTextId, rightTextColor)
        }
    }

    open fun setNavigationRightTextSize(rightTextSize: Float) {
        (mNavigation as DefaultTitleBar).let {
            it.viewHolder.setTextSize(it.rightTextId, rightTextSize)
        }
    }

}
