/*
 * Item decoration for a GridLayoutManager grid fed by a BaseQuickAdapter. It gives every cell left
 * and right offsets so the outer margins and the gaps between columns come out as configured while
 * all cells keep equal widths. When drawSpacing is set, it also paints those gaps white. Both
 * getItemOffsets and onDraw filter positions through isValidPosition, and both work out the column
 * as position modulo spanCount. The constructor's spanCount is used as is and is never read from
 * the layout manager.
 */
package app.ui.list

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class GridSpacingDecoration(
    private var drawSpacing: Boolean = false,
    private var leftMargin: Int = AppUtils.dpToPx(13f),
    private var rightMargin: Int = AppUtils.dpToPx(19f),
    private val horizontalSpacing: Int = AppUtils.dpToPx(16f),
    private var spanCount: Int = 3) :
    RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    private val mBounds = Rect()

    /**
     * Returns true only for 0 <= position < adapter.data.size, so NO_POSITION (-1) from a detached
     * child is rejected.
     */
    fun isValidPosition(viewLayoutPosition: Int, adapter: BaseQuickAdapter<*, *>): Boolean {
        val headerLayoutCount: Int =  0
        if (viewLayoutPosition >= headerLayoutCount) {
            val adjPosition = viewLayoutPosition - headerLayoutCount
            val adapterCount: Int = adapter.data.size
            if (adjPosition < adapterCount) {
                return true
            }
        }
        return false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount: Int
        val layoutManager = parent.layoutManager;
        if (layoutManager is GridLayoutManager) {
            spanCount = this.spanCount
        } else {
            // Any other layout manager leaves outRect untouched, so the items get no offsets.
            return
        }

        val viewWidth = parent.width
        // Worked numbers: width 1080, spanCount 3, margins 39 and 57, spacing 48 give
        // remainingSpace = 1080 - 39 - 57 - 96 = 888.
        val remainingSpace = viewWidth - leftMargin - rightMargin - (spanCount - 1) * horizontalSpacing
        // This is each cell's share of all horizontal decoration, not a cell width: 1080/3 - 888/3
        // = 360 - 296 = 64, which equals (39 + 57 + 96) / 3. Every branch below makes left + right
        // add up to this value.
        val itemWidth = viewWidth / spanCount - remainingSpace / spanCount

        parent.adapter?.let { adapter ->
            if  (adapter is BaseQuickAdapter<*, *>) {
                val viewLayoutPosition: Int = parent.getChildAdapterPosition(view)
                if (isValidPosition(viewLayoutPosition, adapter)) {
                    val headerLayoutCount: Int = 0
                    val position = viewLayoutPosition - headerLayoutCount
                    val column = position % this.spanCount
                    val left: Int
                    val right: Int
                    // First column: left = 39 and right = 64 - 39 = 25.
                    if (column % spanCount == 0) {
                        left = leftMargin
                        right = itemWidth - left
                    } else if (column % spanCount == spanCount - 1) {  // 最后一列
                        right = rightMargin
                        // Last column: right = 57 and left = 64 - 57 = 7, so column 1's right
                        // offset of 41 plus this 7 gives the 48 spacing.
                        left = itemWidth - right
                    } else {  // 中间列
                        // Middle column 1: left = 39 + 1 * (48 - 64) = 23, so 25 + 23 = 48 apart
                        // from column 0, and right = 64 - 23 = 41.
                        left = leftMargin + column * (horizontalSpacing - itemWidth)
                        right = itemWidth - left
                    }
                    outRect.set(left, 0, right, 0)

                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // 直接绘制所有间隔
        if (!drawSpacing) {
            return
        }
        parent.adapter?.let { adapter ->
            if  (adapter is BaseQuickAdapter<*, *>) {
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val viewLayoutPosition: Int = parent.getChildAdapterPosition(child)
                    if (this.isValidPosition(viewLayoutPosition, adapter)) {
                        val headerLayoutCount: Int = 0
                        val position = viewLayoutPosition - headerLayoutCount

                        val column = position % spanCount % spanCount
                        if (column % spanCount == 0) { //每行第一个
                            // The first column's left strip starts at x = 0 and spans leftMargin.
                            // Only first-column children paint it, and they also paint the gap to
                            // their right.
                            mBounds.set(0, child.top, leftMargin, child.bottom)
                            c.drawRect(mBounds, dividerPaint)

                            mBounds.set(child.right, child.top, child.right + horizontalSpacing, child.bottom)
                            c.drawRect(mBounds, dividerPaint)
                        } else if (column % spanCount == spanCount - 1) {  // 最后一列
                            // The last column paints only the right margin strip, because its left
                            // gap is painted by the child before it.
                            mBounds.set(child.right, child.top, child.right + rightMargin, child.bottom)
                            c.drawRect(mBounds, dividerPaint)
                        } else {  // 中间列
                            mBounds.set(child.right, child.top, child.right + horizontalSpacing, child.bottom)
                            c.drawRect(mBounds, dividerPaint)
                        }
                    }
                }
            }

        }
    }
}
