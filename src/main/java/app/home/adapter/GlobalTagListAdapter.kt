/*
 * Binds one page of the horizontal tag pager. The item is a List of GlobalTagBean.SubTagBean,
 * handed to a vertical GlobalFirstTagAdapter in the page's own RecyclerView. That adapter is
 * created on the first bind, then reused and scrolled back to the top on later binds.
 */
package app.home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.GlobalTagBean

/**
 * 一级标签列表
 */
class GlobalTagListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tag_list_second_layout) {
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // The cast is unchecked, so a list of another element type fails only later, when
        // GlobalFirstTagAdapter casts each element; a null item reaches setNewData as null.
        val bean = item as List<GlobalTagBean.SubTagBean>?
        val rvSecondList = helper?.itemView?.findViewById<RecyclerView>(R.id.rvSecondList)
        if (rvSecondList != null) {
            val mRvSecondAdapter: GlobalFirstTagAdapter =
                if (rvSecondList.adapter == null) {
                    val adapter = GlobalFirstTagAdapter()
                    rvSecondList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    rvSecondList.adapter = adapter
                    adapter
                } else {
                    rvSecondList.scrollToPosition(0)
                    rvSecondList.adapter as GlobalFirstTagAdapter
                }
            mRvSecondAdapter.setNewData(bean)
        }
    }
}
