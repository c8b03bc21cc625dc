/*
 * Binds the innermost tag cells. Each item is a GlobalTagBean.SubTagBean shown either as a header
 * in tvTitle or as a value in tvValue. Both views' visibility is set on every bind, so a recycled
 * cell never keeps the other mode.
 */
package app.home.adapter

import android.view.View
import android.widget.TextView
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.GlobalTagBean

class GlobalFirstTagAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tag_sub_layout) {
    override fun convert(helper: BaseViewHolder?, item: Any?) {
         val bean = item as GlobalTagBean.SubTagBean?
       if(bean?.isTitle == true) {
           helper?.itemView?.findViewById<TextView>(R.id.tvTitle)?.visibility = View.VISIBLE
           helper?.itemView?.findViewById<TextView>(R.id.tvValue)?.visibility = View.GONE
           helper?.itemView?.findViewById<TextView>(R.id.tvTitle)?.text = bean.name
       } else {
           helper?.itemView?.findViewById<TextView>(R.id.tvTitle)?.visibility = View.GONE
           helper?.itemView?.findViewById<TextView>(R.id.tvValue)?.visibility = View.VISIBLE
           helper?.itemView?.findViewById<TextView>(R.id.tvValue)?.apply {
               // The name is formatted by AppUtils.getNumberShowTextBigSmall with the given text
               // proportion. A null bean also lands in this branch and shows an empty string.
               text =  AppUtils.getNumberShowTextBigSmall(
                   number = bean?.name ?: "",
                   textProportion = 0.71428573F
               )
           }
       }
    }

}
