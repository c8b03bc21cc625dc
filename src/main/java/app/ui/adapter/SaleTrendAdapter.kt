/*
 * Shows a sales-trend table with two row kinds registered in init, TYPE_TITLE and TYPE_NORMAL,
 * each with its own layout. Every row is a TrendItem whose type field picks the layout through
 * getItemType. The same four string fields carry header labels in title rows and numeric strings
 * in normal rows, which convert formats before display.
 */
package app.ui.adapter

import app.ui.statusbar.NumberFormatter
import app.ui.statusbar.SpanFormatter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aihuo.R
import kotlinx.android.synthetic.main.item_trend_layout.view.*
import kotlinx.android.synthetic.main.item_trend_title_layout.view.*

/**
 * 销售趋势
 */
class SaleTrendAdapter : BaseMultiItemQuickAdapter<SaleTrendAdapter.TrendItem, BaseViewHolder>(null) {

    // Maps each type constant to its layout; a TrendItem should carry one of these two values.
    init {
        // 插入
        addItemType(TYPE_TITLE, R.layout.item_trend_title_layout)
        addItemType(TYPE_NORMAL, R.layout.item_trend_layout)
    }

    override fun convert(helper: BaseViewHolder, item: TrendItem) {
        // Title rows show strings as given; normal rows format the numbers and pass them through
        // applyUnitSpan at 0.786f.
        when (helper.itemViewType) {
            TYPE_TITLE -> {
                helper.itemView.apply {
                    tvDateTitle.text = item.date
                    tvSaleNumTitle.text = item.saleNum
                    tvSaleAmountTitle.text = item.saleAmount
                    tvSaleAveragePriceTitle.text = item.averagePrice
                }
            }

            TYPE_NORMAL -> {
                helper.itemView.apply {
                    tvDate.text = item.date
                    tvSaleNum.text = SpanFormatter.applyUnitSpan(NumberFormatter.formatCompactAny(item.saleNum), 0.786f)
                    // Amount and average price use formatCompact with one digit, while the sale
                    // count uses formatCompactAny with its defaults.
                    tvSaleAmount.text = SpanFormatter.applyUnitSpan(NumberFormatter.formatCompact(item.saleAmount, digits = 1), 0.786f)
                    tvSaleAveragePrice.text = SpanFormatter.applyUnitSpan(NumberFormatter.formatCompact(item.averagePrice, digits = 1), 0.786f)
                }
            }
        }
    }

    // All fields are mutable and nullable; type decides which branch of convert binds the item.
    class TrendItem(var type: Int, var date: String?, var saleNum: String?, var saleAmount: String?, var averagePrice: String?) : MultiItemEntity {
        override fun getItemType() = type

    }

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_NORMAL = 2
    }
}
