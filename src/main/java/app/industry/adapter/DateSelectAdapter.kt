/*
 * Binds date items into a list of labels and highlights the one whose value matches the stored
 * selection with white bold text, drawing the rest black and normal. The match uses each item's
 * value, while the shown text comes from its title. setSelectedDate stores a new selection and
 * redraws every row, and does nothing when the date is unchanged.
 */
package app.industry.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.industry.model.DateSelectBean
import kotlinx.android.synthetic.main.recycle_item_date.view.*

class DateSelectAdapter : BaseQuickAdapter<DateSelectBean, BaseViewHolder>(R.layout.recycle_item_date){
    // Starts empty and changes only through setSelectedDate.
    private var selectedDate = ""

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DateSelectBean) {
        val isSelected = selectedDate == item.value
        // 标题为 7 位时只显示第 6、7 位
        helper.itemView.mTvDate.text = if (item.title.length == 7) item.title.substring(5,7) else item.title

        // Both branches set color and typeface, so a recycled row never keeps a previous row's
        // highlight.
        if(isSelected){
            helper.itemView.mTvDate.setTextColor(mContext.resources.getColor(R.color.white))
            helper.itemView.mTvDate.setTypeface(null, Typeface.BOLD)
        }else{
            helper.itemView.mTvDate.setTextColor(mContext.resources.getColor(R.color.black))
            helper.itemView.mTvDate.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun setSelectedDate(date: String) {
        if (selectedDate == date) return
        selectedDate = date
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged()
    }
}
