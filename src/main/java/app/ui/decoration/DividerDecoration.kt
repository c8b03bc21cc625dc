/*
 * Adds a horizontal strip of size pixels under list rows and paints it in color from the left
 * padding plus startMargin to the right padding minus endMargin. getItemOffsets reserves the space
 * under each row that passes the filter test, and onDraw paints into that space for the same rows,
 * so both methods must keep the same test. The filter can be swapped at any time and takes effect
 * on the next layout and draw pass.
 */
package app.ui.decoration

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class DividerDecoration(
        val color: Int,
        val size: Int = AppUtils.dpToPx(.5f),
        var startMargin: Int = 0,
        var endMargin: Int = 0,
        filter: DividerFilter? = null
) : RecyclerView.ItemDecoration() {

    // Starts as the constructor argument; assign this property to filter rows later
    var filter: DividerFilter? = filter

    val paint = Paint().also {
        it.color = color
        it.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A row gets the bottom offset when no filter is set or when isExcluded returns true for
        // its adapter position; other rows keep the offsets the superclass set.
        if (filter == null || filter!!.isExcluded(position)) {
            outRect.set(0, 0, 0, size)
        }

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // left and right are the same for every row: a 1080-pixel-wide list with 16 padding on
        // each side and startMargin 32 gives a strip from 48 to 1064.
        val left = parent.paddingLeft + startMargin
        val right = parent.width - parent.paddingRight - endMargin
        val adapter = parent.adapter as? BaseQuickAdapter<*, *>
        // Skipped only for a BaseQuickAdapter with zero items and emptyViewCount above zero. Any other
        // adapter always draws.
        if (adapter?.itemCount == 0 && adapter.emptyViewCount > 0) {
            return
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + size
            val position = parent.getChildAdapterPosition(child)
            // The last child on screen is never painted, though getItemOffsets may still have
            // reserved space under it.
            if ((filter == null || filter!!.isExcluded(position)) && (i + 1 != parent.childCount))
                canvas.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(), paint
                )
        }
    }

    interface DividerFilter {
        fun isExcluded(position: Int): Boolean
    }
}
