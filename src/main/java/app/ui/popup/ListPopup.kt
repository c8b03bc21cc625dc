/*
 * Turns the base popup into a single-choice list of strings shown under an anchor view. initView
 * puts a SelectAdapter into a vertical list. adjustPosition pads the content so the list starts
 * just below the anchor. setData and setSelectedPosition update the adapter, whether or not the
 * window exists yet.
 */
package app.ui.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.popup.item.SelectAdapter
import app.ui.statusbar.StatusBarUtils
import app.util.AppUtils
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aihuo.R

abstract class ListPopup(context: Context, var listener: Listener?) : BasePopup(context) {

    var adapter: SelectAdapter = SelectAdapter()

    /**
     * -1 means no cap; it is only read in initView, so it must be set before the first show.
     */
    var maxHeight = -1

    override fun adjustPosition(parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Anchor bottom on screen minus the status bar minus 2dp: an anchor at y 300 that is 100
        // tall, with a 60 status bar, gives 340 minus 2dp.
        val marginTop = location[1] - StatusBarUtils.getStatusBarHeight(context) + parent.height - AppUtils.dpToPx(2f)
        mWindowContentView.findViewById<ConstraintLayout>(R.id.mCl).setPadding(0, marginTop, 0, 0)
    }

    override fun initView(contentView: View) {
        val rvList = contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvList)
        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.setOnItemClickListener(PopupItemClickListener(this))
        rvList.adapter = adapter
        if (maxHeight != -1) {
            rvList.maxHeight = maxHeight
        }
    }

    fun setData(list: List<String>) {
        adapter.setNewData(list)
        adapter.notifyDataSetChanged()
    }

    open fun setSelectedPosition(position: Int) {
        if (position != adapter.selectedPosition) {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
    }

    interface Listener {
        fun onWindowCreated(window: PopupWindow)
        fun onItemSelected(adapter: SelectAdapter, position: Int)
    }
}
