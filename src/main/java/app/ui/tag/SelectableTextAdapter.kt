/*
 * Binds String items to a text row and marks the row whose text equals selectedText as selected
 * and bold.
 */
package app.ui.tag

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.widget.TextView
import com.talravel.aihuo.R

/**
 * 可选择的文本列表适配器
 */
class SelectableTextAdapter(layoutId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutId, null) {
    /**
     * Read only at bind time, so after changing it the adapter must be notified before rows
     * redraw.
     */
    var selectedText : String = ""

    override fun convert(helper: BaseViewHolder, item: Any) {
        val text = item as String
        val isSelected = text == selectedText
        helper.itemView.isSelected = isSelected
        helper.itemView.findViewById<TextView>(R.id.tvContent).paint.isFakeBoldText = isSelected //加粗
        helper.setText(R.id.tvContent,text)
    }

}
