/*
 * Base for title bars built from a context and a parent view group. Subclasses name a layout and
 * fill its views in bindView through viewHolder, which this class never assigns itself.
 */
package app.titlebar.defaults

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.titlebar.holder.TitleBarViewHolder

abstract class BaseTitleBar<B : BaseTitleBar.BaseBuilder<*>>(val builder: B) {

    /**
     * Must be assigned before bindView runs, or access throws.
     */
    lateinit var viewHolder: TitleBarViewHolder

    /**
     * 返回标题栏布局id
     */
    abstract fun getLayoutId(): Int

    abstract fun bindView(titleBarView: View)

    abstract class BaseBuilder<B : BaseBuilder<B>>(val context: Context, val parent: ViewGroup) {
        var layoutId = -1
    }

}
