/*
 * Wraps an activity's existing content in a vertical LinearLayout with a title bar on top.
 * createTitleBar takes the first child of android.R.id.content out through detachContent. It then
 * uses the model's titleView or builds a DefaultTitleBar from its layout id, and may set a fixed
 * height. Last, it adds the container to the content frame and returns the title bar.
 */
package app.titlebar.inject

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.titlebar.defaults.DefaultTitleBar
import app.titlebar.model.TitleBarViewModel
import com.brisafen.titlebar.R
import com.brisafen.titlebar.support.widget.TitleBar

class TitleBarInjector : TitleBarFactory {

    override fun createTitleBar(activity: Activity, titleBarViewModel: TitleBarViewModel): View {
        // The frame must already hold a content child, since detachContent reads child 0.
        val contentFrame = activity.findViewById<ViewGroup>(android.R.id.content)

        val contentView = detachContent(contentFrame)

        val titleBarContainer = LinearLayout(activity)
        titleBarContainer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        titleBarContainer.orientation = LinearLayout.VERTICAL
        titleBarContainer.id = R.id.contentViewNew


        var titleBar = titleBarViewModel.titleView
        if (titleBar == null) {
            val builder = DefaultTitleBar.DefaultTitleBarBuilder(activity, titleBarContainer)
            builder.layoutId = titleBarViewModel.titleViewId
            val defaultTitleBar = DefaultTitleBar(builder)
            titleBar = TitleBar(activity, defaultTitleBar)
        }
        titleBar.id = R.id.titleBar

        // -1 keeps the title bar's own layout params; for example, 48 dp at density 3.0 gives
        // 144.5, truncated to 144 px.
        if(titleBarViewModel.titleViewHeightInDp != -1) {
            titleBar.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                // dp 转 px
                (titleBarViewModel.titleViewHeightInDp.toFloat() * titleBarContainer.context.resources.displayMetrics.density + 0.5f).toInt(),
            )
        }

        titleBarContainer.addView(titleBar)
        // Adding the title bar first places it above the content.
        titleBarContainer.addView(contentView)

        contentFrame.addView(titleBarContainer)

        return titleBar
    }

    fun detachContent(contentFrame: ViewGroup): View {
        val contentView = contentFrame.getChildAt(0)
        (contentView.parent as? ViewGroup)?.removeView(contentView);
        return contentView
    }
}
