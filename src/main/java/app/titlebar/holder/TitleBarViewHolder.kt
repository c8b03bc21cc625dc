/*
 * Wraps a title bar view and caches child lookups by id. Every setter finds the child, silently
 * skips the change when the child is missing, and returns this for chaining.
 */
package app.titlebar.holder

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

open class TitleBarViewHolder(val holderView: View) {

    private val views = SparseArray<View>()

    /**
     * Checks views[viewId] first and stores whatever findViewById returns. A missing id stores
     * null, so the next call searches again. The cast is unchecked, so T must match the real
     * view's type.
     */
    fun <T : View?> getView(viewId: Int): T? {
        var view = views[viewId]
        if (null == view) {
            view = holderView.findViewById(viewId)
            views.put(viewId, view)
        }
        return (if (view is View) view else null) as T?
    }

    fun setIconRes(viewId: Int, resId: Int): TitleBarViewHolder {
        val iv = getView<ImageView>(viewId)
        iv?.setImageResource(resId)
        return this
    }

    fun setClickListener(viewId: Int, clickListener: View.OnClickListener): TitleBarViewHolder {
        val view = getView<View>(viewId)
        view?.setOnClickListener(clickListener)
        return this
    }

    fun setText(viewId: Int,text: String): TitleBarViewHolder {
        val tv = getView<TextView>(viewId)
        tv?.text = text
        return this
    }

    fun setTextColor(viewId: Int,textColor: Int): TitleBarViewHolder {
        val tv = getView<TextView>(viewId)
        tv?.setTextColor(textColor)
        return this
    }

    fun setTextSize(viewId: Int,textSize: Float): TitleBarViewHolder {
        val tv = getView<TextView>(viewId)
        tv?.textSize = textSize
        return this
    }

    fun setVisible(viewId: Int,visible: Boolean): TitleBarViewHolder {
        val view = getView<View>(viewId)
        // Uses GONE rather than INVISIBLE, so hidden parts take no layout space.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

}
