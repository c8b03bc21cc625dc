/*
 * Binds each string to a row and marks the row whose adapter position equals selectedPosition with
 * a fixed color and fake bold text.
 */
package app.ui.popup.item

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.graphics.Color
import android.widget.TextView
import app.util.AppUtils
import com.talravel.aihuo.R

class SelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_select, null) {

    /**
     * Starts at 0, so the first row shows as selected until another position is set; assigning it
     * does not redraw rows by itself.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val isSelected = helper.adapterPosition == selectedPosition
        if (isSelected) {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(Color.parseColor("#FF1A1A1A"))
        } else {
            // Both branches set color and bold because row views are recycled. AppUtils.context
            // must be set before any row binds.
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.context!!.resources.getColor(R.color.color_6f6f6f))
        }
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).paint.isFakeBoldText = isSelected
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item
    }
}
