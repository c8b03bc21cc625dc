/*
 * Drives the expandable tag list. Each row is a GlobalTagBean, and its header gets a
 * TagExpandClickListener built from the item, this adapter and the holder. Its expandStatus picks
 * which of the empty, content, blur and loading views show. Its sub-lists feed a horizontal pager
 * of GlobalTagListAdapter pages, each holding a vertical GlobalFirstTagAdapter list. convert binds
 * a row from scratch and then calls updateExpandState without animation. updateExpandState is
 * public, so it can also be called with withAnimation to animate the arrow on a row already on
 * screen.
 */
package app.home.adapter

import android.view.View
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mmin18.widget.RealtimeBlurView
import com.talravel.aidata.common.widget.LoadingRootView
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.ExpandStatus
import com.talravel.aihuo.mvp.home.model.bean.GlobalTagBean
import com.talravel.aihuo.widget.IconFontTextView

/**
 * 全局标签适配器
 */

class GlobalTagAdapter(var loadTag: (String) -> Unit) : BaseQuickAdapter<GlobalTagBean, BaseViewHolder>(R.layout.item_tag_list_layout) {

    override fun convert(helper: BaseViewHolder?, item: GlobalTagBean?) {
        // A new listener is set on each bind, so the header refers to the bean and holder
        // currently bound rather than those from before recycling.
        helper?.itemView?.findViewById<LinearLayout>(R.id.llTitle)?.setOnClickListener(TagExpandClickListener(item, this, helper))

        // Binding always passes withAnimation as false, so the row shows its stored status at
        // once.
        updateExpandState(helper, item)

        //一级标签
        val rvSecondList = helper?.itemView?.findViewById<RecyclerView>(R.id.rvSecondList)
        // The inner RecyclerView keeps its adapter across recycling. The first bind creates it
        // with a horizontal LinearLayoutManager. Later binds reuse it and scroll back to the first
        // page, so a rebound row does not open on a page left from the previous one.
        if (rvSecondList != null) {
            val mRvSecondAdapter: GlobalTagListAdapter =
                if (rvSecondList.adapter == null) {
                    val adapter = GlobalTagListAdapter()
                    rvSecondList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    rvSecondList.adapter = adapter
                    adapter
                } else {
                    rvSecondList.scrollToPosition(0)
                    // If a different adapter is already on rvSecondList, this cast throws.
                    rvSecondList.adapter as GlobalTagListAdapter
                }
            // The first page is item.list, followed by each list in valueList. Null parts are
            // skipped, so the result may be empty.
            val subLists = mutableListOf<Any>()
            item?.list?.let {
                subLists.add(it)
            }
            item?.valueList?.let {
                subLists.addAll(it)
            }
            // setNewData replaces the whole page list, so pages from a previously bound row are
            // discarded.
            mRvSecondAdapter.setNewData(subLists)
        }

        //热点提示文案
        val tvHotTitle = helper?.itemView?.findViewById<TextView>(R.id.tvTitle)
        // The header text is tagName followed by a fixed suffix.
        tvHotTitle?.text = "${item?.tagName}热点"
        val viewBlur = helper?.itemView?.findViewById<RealtimeBlurView>(R.id.viewBlur)
        // The blur overlay gets TouchConsumer.instance as its touch listener, the same object for
        // every row.
        viewBlur?.setOnTouchListener(TouchConsumer.instance)
    }


    /**
     * Every branch sets the visibility of every view because rows are recycled. withAnimation
     * also plays a 300 ms rotation into the new arrow rotation; without it, a leftover one is
     * cleared.
     */
    fun updateExpandState(helper: BaseViewHolder?, bean: GlobalTagBean?, withAnimation: Boolean = false) {
        // Dispatches on expandStatus; a null bean or status falls to the else branch and shows the
        // collapsed layout. In EXPANDED with an empty list only llEmpty shows; with items, group
        // and blurGroup show instead.
        when(bean?.expandStatus) {
            ExpandStatus.EXPANDED -> {
                if (bean.list.isEmpty()) {
                    helper?.itemView?.findViewById<LinearLayout>(R.id.llEmpty)?.visibility = View.VISIBLE
                    helper?.itemView?.findViewById<Group>(R.id.group)?.visibility = View.GONE
                    helper?.itemView?.findViewById<Group>(R.id.blurGroup)?.visibility = View.GONE
                } else {
                    helper?.itemView?.findViewById<LinearLayout>(R.id.llEmpty)?.visibility = View.GONE
                    helper?.itemView?.findViewById<Group>(R.id.group)?.visibility = View.VISIBLE
                    helper?.itemView?.findViewById<Group>(R.id.blurGroup)?.visibility = View.VISIBLE

                }
                helper?.itemView?.findViewById<LoadingRootView>(R.id.viewLoading)?.visibility = View.GONE
                val iconFontTextView = helper?.itemView?.findViewById<IconFontTextView>(R.id.iconExpand)
                iconFontTextView?.let {
                    if (withAnimation) {
                        // The RotateAnimation pivots on the icon's centre and runs on top of the
                        // rotation property, which takes the expanded 180 at once: 180 + 180..360
                        // turns the arrow from 0 to 180. fillAfter keeps the last frame, 360.
                        it.rotation = 180F
                        val animation = RotateAnimation(180f, 360f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 300L
                        animation.fillAfter = true
                        it.startAnimation(animation)
                    } else {
                        it.clearAnimation()
                        it.rotation = 180F
                    }
                }
            }
            // While loading, the content group stays visible beside the loading view but the blur
            // overlay is hidden. The arrow takes the expanded angle with the same animation as
            // EXPANDED.
            ExpandStatus.LOADING -> {
                helper?.itemView?.findViewById<LinearLayout>(R.id.llEmpty)?.visibility = View.GONE
                helper?.itemView?.findViewById<Group>(R.id.group)?.visibility = View.VISIBLE
                helper?.itemView?.findViewById<Group>(R.id.blurGroup)?.visibility = View.GONE
                helper?.itemView?.findViewById<LoadingRootView>(R.id.viewLoading)?.visibility = View.VISIBLE
                val iconFontTextView = helper?.itemView?.findViewById<IconFontTextView>(R.id.iconExpand)
                iconFontTextView?.let {
                    if (withAnimation) {
                        it.rotation = 180F
                        val animation = RotateAnimation(180f, 360f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 300L
                        animation.fillAfter = true
                        it.startAnimation(animation)
                    } else {
                        it.clearAnimation()
                        it.rotation = 180F
                    }
                }
            }
            // COLLAPSED 及其他状态
            else ->  {
                // Collapsed hides all four status-driven views and returns the arrow to rotation
                // 0.
                helper?.itemView?.findViewById<LinearLayout>(R.id.llEmpty)?.visibility = View.GONE
                helper?.itemView?.findViewById<Group>(R.id.group)?.visibility = View.GONE
                helper?.itemView?.findViewById<LoadingRootView>(R.id.viewLoading)?.visibility = View.GONE
                helper?.itemView?.findViewById<Group>(R.id.blurGroup)?.visibility = View.GONE
                val iconFontTextView = helper?.itemView?.findViewById<IconFontTextView>(R.id.iconExpand)
                iconFontTextView?.let {
                    if (withAnimation) {
                        // This runs the reverse of the expand animation: on the collapsed
                        // rotation 0, from 180 back to 0 degrees.
                        it.rotation = 0F
                        val animation = RotateAnimation(180f, 0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 300L
                        animation.fillAfter = true
                        it.startAnimation(animation)
                    } else {
                        it.clearAnimation()
                        it.rotation = 0F
                    }
                }
            }
        }
    }
}
