/*
 * Shows plain strings as type labels, drawing the entry equal to selectedType white and bold and
 * every other entry black and normal. setSelectedType stores a new selection and rebinds all rows,
 * skipping the refresh if the type is unchanged.
 */
package app.industry.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import kotlinx.android.synthetic.main.recycle_item_date.view.*

class DateTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_date){
    // Public JVM field: assigning it directly changes the highlight state without redrawing rows.
    @JvmField var selectedType = ""

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: String) {
        val isSelected = selectedType == item
        helper.itemView.mTvDate.text = item

        if(isSelected){
            helper.itemView.mTvDate.setTextColor(mContext.resources.getColor(R.color.white))
            helper.itemView.mTvDate.setTypeface(null, Typeface.BOLD)
        }else{
            helper.itemView.mTvDate.setTextColor(mContext.resources.getColor(R.color.black))
            helper.itemView.mTvDate.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun setSelectedType(type: String) {
        if (selectedType == type) return
        selectedType = type
        // Rebinds every row so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged()
    }
}
