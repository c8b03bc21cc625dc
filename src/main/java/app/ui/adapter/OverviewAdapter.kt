/*
 * Binds each OverViewItem to a row with its name, a compact number and its ratio as a rounded
 * whole percent beside an up or down arrow. Three money-like names go through formatCompact, every
 * other name through formatCompactAny. showDateType hides or shows the three ratio views for each
 * row as it is bound, so a change shows only on rows bound afterwards.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import app.ui.statusbar.NumberFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.brand.model.OverViewItem
import java.math.BigDecimal
import kotlinx.android.synthetic.main.item_overview_item_layout.view.*

/**
 * 品牌概览
 */
class OverviewAdapter : BaseQuickAdapter<OverViewItem, BaseViewHolder>(R.layout.item_overview_item_layout, null) {
    // 是否显示同比还是环比
    var showDateType = true

    override fun convert(helper: BaseViewHolder, item: OverViewItem) {
        helper.itemView.apply {
            mTvTitle.text = item.name
            mTvData.text = when {
                item.name == "成交均价"
                        ||item.name=="销售额"
                        || item.name=="平均日销售额" -> NumberFormatter.formatCompact(item.num)
                else -> NumberFormatter.formatCompactAny(item.num)
            }

            // A null ratio counts as 0 and so shows "-".
            val chainRatio = item.chainRatio ?: 0.0

            // Example: -0.1234 becomes 12%, taking the absolute value, times 100, half-up to no
            // decimals; the sign is shown only by the arrow.
            mTvDateTypeValue.text = BigDecimal(Math.abs(chainRatio) * 100).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"

            // 显示同比还是环比
            mIvDateType.visibility = if (showDateType) View.VISIBLE else View.GONE

            mTvDateType.visibility = if (showDateType) View.VISIBLE else View.GONE

            mTvDateTypeValue.visibility = if (showDateType) View.VISIBLE else View.GONE

            // Magnitudes below 0.0001 count as no change; set after the visibility lines, this
            // hides the arrow even when showDateType is true.
            if (Math.abs(chainRatio) < 0.0001) {
                mTvDateTypeValue.text = "-"
                mIvDateType.visibility = View.GONE
            } else if (chainRatio > 0) {
                // Each branch sets both colour and text, so a recycled row never keeps the arrow
                // of its previous item.
                mIvDateType.setTextColor(Color.parseColor("#FFF73636"))
                mIvDateType.text = mContext.getString(R.string.arrow_up)
            } else if (chainRatio < 0) {
                mIvDateType.setTextColor(Color.parseColor("#3EEA8A"))
                mIvDateType.text = mContext.getString(R.string.arrow_down)

            }
        }
    }
}
