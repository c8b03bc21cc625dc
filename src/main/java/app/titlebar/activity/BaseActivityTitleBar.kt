/*
 * Builds an activity title bar entirely in its constructor. It fills a missing layoutId from
 * getLayoutId, calls initBuilder, has a TitleBarInjector create the view from the layout id and
 * height, and zeroes the view's padding. It then wraps the view in a TitleBarViewHolder, calls
 * bindBuilder and applies the background. initBuilder and bindBuilder run inside this constructor,
 * before any subclass property initializers.
 */
package app.titlebar.activity

import android.app.Activity
import android.view.ViewGroup
import app.titlebar.holder.TitleBarViewHolder
import app.titlebar.inject.TitleBarFactory
import app.titlebar.inject.TitleBarInjector
import app.titlebar.model.TitleBarViewModel

abstract class BaseActivityTitleBar<B : BaseActivityTitleBar.BaseActivityBuilder<B>>(builder: B) {

    val activity = builder.activity
    lateinit var mAppendStrategy: TitleBarFactory
    val viewHolder: TitleBarViewHolder

    init {
        // -1 is the builder's unset value, so a layout id chosen on the builder wins over
        // getLayoutId.
        if (builder.layoutId == -1) builder.layoutId = getLayoutId()
        mAppendStrategy = TitleBarInjector()
        initBuilder(builder)
        val titleBarView = mAppendStrategy.createTitleBar(
            activity,
            TitleBarViewModel(
                titleViewId = builder.layoutId,
                titleViewHeightInDp = builder.heightInDp
            )
        )
        // 调整标题栏高度与内边距
        val titleBarViewParams = titleBarView.layoutParams
        titleBarView.apply {
            titleBarViewParams.apply {
                if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    height += 0
                }
            }
            // Clears any padding the created view came with.
            setPadding(0, 0, 0, 0)
        }

        //初始化 ViewHolder
        viewHolder = TitleBarViewHolder(titleBarView)

        bindBuilder(builder)

        // The default backgroundColor of -1 is the color int for opaque white. A backgroundRes
        // other than -1 is applied afterwards and replaces that color.
        viewHolder.holderView.setBackgroundColor(builder.backgroundColor)
        if (builder.backgroundRes != -1)
            viewHolder.holderView.setBackgroundResource(builder.backgroundRes)

    }

    abstract fun getLayoutId(): Int

    // 构造时在创建标题栏视图之前调用
    abstract fun initBuilder(builder: B)

    // 初始化参数之后，对生成的view各种效果初始化
    abstract fun bindBuilder(builder: B)

    abstract class BaseActivityBuilder<B : BaseActivityBuilder<B>>(val activity: Activity) {
        var layoutId: Int = -1
        var backgroundColor = -1 // 标题栏背景颜色
        var backgroundRes = -1 // 标题栏背景图片
        var heightInDp = -1
    }

}
