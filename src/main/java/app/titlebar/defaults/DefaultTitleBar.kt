/*
 * Default title bar on layout_default_title_bar. bindView reads the builder and, through
 * viewHolder, shows or hides the back icon, right icon, right text and center title and sets their
 * icons, text, sizes and colors. The builder collects settings through chainable setters or direct
 * property writes, and build() wraps it in a new DefaultTitleBar. viewHolder must be assigned on
 * that bar before bindView is called.
 */
package app.titlebar.defaults

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.brisafen.titlebar.R
import java.util.Objects

open class DefaultTitleBar(builder: DefaultTitleBarBuilder) :
    BaseTitleBar<DefaultTitleBar.DefaultTitleBarBuilder>(builder) {

    val centerTitleId = R.id.titleBarTvCenterTitle
    val rightTextId = R.id.titleBarTvRightText

    override fun getLayoutId(): Int {
        return R.layout.layout_default_title_bar
    }

    /**
     * titleBarView is not read; every lookup goes through viewHolder, which caches its
     * findViewById results.
     */
    override fun bindView(titleBarView: View) {
        viewHolder.apply {
            // 返回按钮
            setVisible(R.id.titleBarIvBack, builder.backVisible)
            // 另外一个图标
            setVisible(R.id.titleBarIvRightIcon, builder.rightIconVisible)
            // 返回按钮图标单独设置
            if (builder.backIconRes != -1) setIconRes(R.id.titleBarIvBack, builder.backIconRes)
            // An icon resource of -1 keeps the layout's image. Tapping back finishes the context
            // only when it is an Activity; with any other context the screen stays open.
            setClickListener(R.id.titleBarIvBack,object : View.OnClickListener{
                override fun onClick(view: View?) {
                    //默认的关闭当前Activity
                    val context = builder.context
                    if (context is Activity) context.finish()
                    Objects.requireNonNull(builder)
                }

            })
            // 右侧图标设置
            if (builder.rightIconRes != -1)
                setIconRes(R.id.titleBarIvRightIcon, builder.rightIconRes)
            setClickListener(R.id.titleBarIvRightIcon,object : View.OnClickListener{
                override fun onClick(view: View?) {
                    Objects.requireNonNull(builder)
                }

            })

            // 右侧文字设置
            val rightTextFlag = builder.rightText.isNotBlank()
            // Blank text, such as "" or "  ", hides the view with GONE, so it takes no space, and
            // skips its text, size, color and click listener.
            setVisible(R.id.titleBarTvRightText,rightTextFlag)
            if (rightTextFlag) {
                val tvRightTextId = R.id.titleBarTvRightText
                setText(tvRightTextId, builder.rightText)
                setTextSize(tvRightTextId, builder.rightTextSize)
                setTextColor(tvRightTextId, builder.rightTextColor)
                setClickListener(tvRightTextId,object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        Objects.requireNonNull(builder)
                    }

                })
            }

            // 中间 title 设置
            val centerTitleFlag = builder.centerTitle.isNotBlank()
            // Same blank rule as the right text; the title gets no click listener.
            setVisible(R.id.titleBarTvCenterTitle, centerTitleFlag)
            if (centerTitleFlag) {
                val tvCenterTitleId = R.id.titleBarTvCenterTitle
                setText(tvCenterTitleId, builder.centerTitle)
                setTextSize(tvCenterTitleId, builder.centerTextSize)
                setTextColor(tvCenterTitleId, builder.centerTextColor)
            }
        }
    }

    open class DefaultTitleBarBuilder(context: Context, parent: ViewGroup) : BaseBuilder<DefaultTitleBarBuilder>(context, parent) {

        var backVisible = true // 返回键显示状态
        var rightIconVisible = false // 右侧图标显示状态
        /**
         * -1 means keep the layout's own icon.
         */
        var backIconRes = -1 // 返回键图标
        var rightIconRes = -1 // 右侧图标

        var centerTitle = ""  //中间标题
        /**
         * 16f is in sp, since TextView.textSize takes sp.
         */
        var centerTextSize = 16f
        var centerTextColor = Color.parseColor("#FF212121")

        var rightText = "" // 右侧文字
        var rightTextSize = 16f
        var rightTextColor = Color.parseColor("#FF212121")

        /**
         * Returns a new bar on each call, all sharing this builder. Because bindView reads the
         * builder when it runs, later builder changes show up in any bar bound afterwards.
         */
        open fun build(): DefaultTitleBar {
            return DefaultTitleBar(this)
        }

        /**
         * These setters return the builder for chaining; the other fields are assigned directly.
         */
        fun setRightText(rightText: String): DefaultTitleBarBuilder {
            this.rightText = rightText
            return this
        }

        fun setCenterTitle(title: String): DefaultTitleBarBuilder {
            centerTitle = title
            return this
        }
    }

}
