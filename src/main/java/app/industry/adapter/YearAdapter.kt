/*
 * Lists year strings and marks the entry equal to selectedYear with white, fake-bold text on one
 * palette background. The other entries are black on a second palette background. setSelectedYear
 * changes the selection and rebinds every row, and does nothing if the year is unchanged.
 */
package app.industry.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import kotlinx.android.synthetic.main.recycle_item_year.view.*

class YearAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_year){
    // Public JVM field: writing it directly does not trigger a redraw.
    @JvmField var selectedYear = ""

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: String) {
        val isSelected = selectedYear == item
        helper.itemView.mTvYear.text = item
        // Set from isSelected on every bind, so a recycled view loses the bold when it is no
        // longer selected.
        helper.itemView.mTvYear.paint.isFakeBoldText = isSelected

        if(isSelected){
            helper.itemView.mTvYear.setTextColor(mContext.resources.getColor(R.color.white))
            helper.itemView.mTvYear.setBackgroundColor(mContext.resources.getColor(R.color.Palette_color4))
        }else{
            helper.itemView.mTvYear.setTextColor(mContext.resources.getColor(R.color.black))
            helper.itemView.mTvYear.setBackgroundColor(mContext.resources.getColor(R.color.Palette_color14))
        }
    }

    fun setSelectedYear(year: String) {
        if (selectedYear == year) return
        selectedYear = year
        // A full refresh is needed because both the old and new selected rows change appearance.
        notifyDataSetChanged()
    }
}
