/*
 * Fills an activity title bar's views from builder settings. The base constructor creates the view
 * and then calls bindBuilder, which shows or hides the back icon, right icon, right text and
 * center title and sets their icons, text, sizes and colors. getLayoutId is left to subclasses and
 * is used only when the builder's layoutId is still -1.
 */
package app.titlebar.activity

import android.app.Activity
import android.graphics.Color
import com.brisafen.titlebar.R
import java.util.Objects

abstract class ActivityTitleBar(builder: ActivityTitleBarBuilder) :
    BaseActivityTitleBar<ActivityTitleBar.ActivityTitleBarBuilder>(builder) {


    override fun initBuilder(builder: ActivityTitleBarBuilder) {
    }

    override fun bindBuilder(builder: ActivityTitleBarBuilder) {

            viewHolder.apply {
                // 返回按钮
                setVisible(R.id.titleBarIvBack, builder.backVisible)
                // 另外一个图标
                setVisible(R.id.titleBarIvRightIcon, builder.rightIconVisible)
                // 返回按钮图标设置
                if (builder.backIconRes != -1) setIconRes(R.id.titleBarIvBack, builder.backIconRes)
                // An icon resource of -1 keeps the layout's own image; tapping back finishes the
                // builder's activity.
                setClickListener(R.id.titleBarIvBack) {
                    builder.activity.finish()
                    Objects.requireNonNull(builder)
                }
                // 右侧图标设置
                if (builder.rightIconRes != -1)
                    setIconRes(R.id.titleBarIvRightIcon, builder.rightIconRes)
                setClickListener(R.id.titleBarIvRightIcon) {
                    Objects.requireNonNull(builder)
                }

                // 右侧文字设置
                val rightTextFlag = builder.rightText.isNotBlank()
                // Blank right text, such as "" or "  ", hides the view with GONE and skips its
                // text, size, color and click setup.
                setVisible(R.id.titleBarTvRightText, rightTextFlag)
                if (rightTextFlag) {
                    val tvRightTextId = R.id.titleBarTvRightText
                    setText(tvRightTextId, builder.rightText)
                    setTextSize(tvRightTextId, builder.rightTextSize)
                    setTextColor(tvRightTextId, builder.rightTextColor)
                    setClickListener(tvRightTextId) {
                        Objects.requireNonNull(builder)
                    }
                }

                // 中间 title 设置
                val centerTitleFlag = builder.centerTitle.isNotBlank()
                // Same blank rule as the right text; the center title gets no click listener.
                setVisible(R.id.titleBarTvCenterTitle, centerTitleFlag)
                if (centerTitleFlag) {
                    val tvCenterTitleId = R.id.titleBarTvCenterTitle
                    setText(tvCenterTitleId, builder.centerTitle)
                    setTextSize(tvCenterTitleId, builder.centerTextSize)
                    setTextColor(tvCenterTitleId, builder.centerTextColor)
                }
            }
    }

    /**
     * Settings are read by bindBuilder during construction; later changes to them are not
     * reapplied by this code.
     */
    open class ActivityTitleBarBuilder(activity: Activity) : BaseActivityBuilder<ActivityTitleBarBuilder>(activity) {

        var backVisible = true // 返回键显示状态
        /**
         * The right icon starts hidden, though its icon and click listener are still set.
         */
        var rightIconVisible = false
        var backIconRes = -1 // 返回键图标
        var rightIconRes = -1 // 右侧图标

        var centerTitle = ""  //中间标题
        /**
         * Sizes go to TextView.textSize, so 16f means 16sp.
         */
        var centerTextSize = 16f
        var centerTextColor = Color.parseColor("#FF212121")

        var rightText = "" // 右侧文字
        var rightTextSize = 16f
        var rightTextColor = Color.parseColor("#FF212121")

    }

}
