/*
 * Shows each item as plain comment text in tvCommentText; each item must be a String, or the cast
 * throws.
 */
package app.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R

class TextItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_text_layout) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val text = item as String;
        helper.setText(R.id.tvCommentText, text)
    }
}
