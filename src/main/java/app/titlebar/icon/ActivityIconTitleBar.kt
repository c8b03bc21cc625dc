/*
 * Extends the activity title bar with its own layout and, after the base binding, writes the
 * builder's text into the right_text_1 icon-font view when that text is not blank.
 */
package app.titlebar.icon

import android.app.Activity
import app.titlebar.activity.ActivityTitleBar
import com.talravel.aihuo.R
import com.talravel.aihuo.widget.IconFontTextView

/**
 * 顶部导航栏，添加ICON字体图标的控件
 */
class ActivityIconTitleBar(builder: ActivityIconTitleBarBuilder) : ActivityTitleBar(builder) {

    /**
     * @property text icon字体
     */
    class ActivityIconTitleBarBuilder(activity: Activity) : ActivityTitleBarBuilder(activity) {

        var text: String = ""
    }

    override fun getLayoutId(): Int {
        return R.layout.default_activity_title_bar1
    }

    override fun bindBuilder(builder: ActivityTitleBarBuilder) {
        super.bindBuilder(builder)
        if (builder is ActivityIconTitleBarBuilder) {
            // Empty or whitespace-only text leaves right_text_1 showing whatever the layout
            // already holds.
            if (!builder.text.isBlank()) {
                (viewHolder.getView(R.id.right_text_1) as IconFontTextView?)?.text = builder.text
            }
        }
    }
}
