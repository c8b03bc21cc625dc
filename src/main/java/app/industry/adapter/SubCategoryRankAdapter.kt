/*
 * Renders sub-category ranking rows showing a rank number, the category name, sales volume and
 * sales amount. The rank comes from the row position, so the ranking order is whatever order the
 * data list already has. Ranks 1 to 3 get their own gold, silver and bronze colors and circle
 * backgrounds, and every later rank is black on a default circle. Both figures are compacted by
 * NumberFormatter and then passed through SpanFormatter to shrink their unit characters.
 */
package app.industry.adapter

import app.ui.statusbar.NumberFormatter
import app.ui.statusbar.SpanFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.industry.model.SubCategoryRankBean
import kotlinx.android.synthetic.main.recycler_item_sub_category_rank.view.*

/**
 * 子品类排行榜适配器
 */
class SubCategoryRankAdapter : BaseQuickAdapter<SubCategoryRankBean, BaseViewHolder>(R.layout.recycler_item_sub_category_rank) {
    
    // The holder parameter is nullable, and every view access uses safe calls. With a null holder
    // the rank becomes 1 but no view is updated.
    override fun convert(helper: BaseViewHolder?, item: SubCategoryRankBean) {
        // adapterPosition is zero-based, so the first row shows 1 and the fifth row shows 5.
        val rank = (helper?.adapterPosition ?: 0) + 1
        
        // 设置排名
        helper?.itemView?.mTvRank?.text = rank.toString()
        
        // 设置排名文字颜色和背景
        when (rank) {
            1 -> {
                helper?.itemView?.mTvRank?.setTextColor(mContext.resources.getColor(R.color.colorRankGold))
                helper?.itemView?.mTvRank?.setBackgroundResource(R.drawable.shape_circle_gold)
            }
            2 -> {
                helper?.itemView?.mTvRank?.setTextColor(mContext.resources.getColor(R.color.colorRankSilver))
                helper?.itemView?.mTvRank?.setBackgroundResource(R.drawable.shape_circle_silver)
            }
            3 -> {
                helper?.itemView?.mTvRank?.setTextColor(mContext.resources.getColor(R.color.colorRankBronze))
                helper?.itemView?.mTvRank?.setBackgroundResource(R.drawable.shape_circle_bronze)
            }
            else -> {
                helper?.itemView?.mTvRank?.setTextColor(mContext.resources.getColor(R.color.black))
                helper?.itemView?.mTvRank?.setBackgroundResource(R.drawable.shape_circle_default)
            }
        }
        
        // 设置子品类名称
        helper?.itemView?.mTvSubCategoryName?.text = item.categoryName ?: ""
        
        // 设置销量，单位字符缩小显示
        helper?.itemView?.mTvSale?.text =
            SpanFormatter.applyUnitSpan(NumberFormatter.formatCompactAny(item.saleVolume))
        
        // 设置销售额，单位字符缩小显示
        helper?.itemView?.mTvSaleAmount?.text =
            SpanFormatter.applyUnitSpan(NumberFormatter.formatCompact(item.saleAmount))
    }
}
