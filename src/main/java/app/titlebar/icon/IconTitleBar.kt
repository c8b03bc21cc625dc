/*
 * Builds a default title bar whose builder can carry an icon-font string. build returns this
 * subclass. After the base binding, bindView shows right_text_1 and puts the string into it when
 * the string is not blank.
 */
package app.titlebar.icon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.titlebar.defaults.DefaultTitleBar
import com.talravel.aihuo.R
import com.talravel.aihuo.widget.IconFontTextView

/**
 * 顶部导航栏，添加ICON字体图标的控件
 */
class IconTitleBar(builder: DefaultTitleBar.DefaultTitleBarBuilder) : DefaultTitleBar(builder) {

    /**
     * @property text icon字体
     */
    class IconTitleBarBuilder(context: Context, parent: ViewGroup) : DefaultTitleBarBuilder(context, parent) {

        var text: String = ""

        override fun build(): DefaultTitleBar {
            return IconTitleBar(this)
        }

    }

    override fun bindView(titleBarView: View) {
        super.bindView(titleBarView)
        // The builder is copied into a local so that the type check below can smart-cast it to
        // IconTitleBarBuilder.
        val iconBuilder = builder
        if (iconBuilder is IconTitleBarBuilder) {
            if (!iconBuilder.text.isBlank()) {
                viewHolder.setVisible(R.id.right_text_1, true)
                (viewHolder.getView(R.id.right_text_1) as IconFontTextView?)?.text = iconBuilder.text
            }
        }
    }
}
