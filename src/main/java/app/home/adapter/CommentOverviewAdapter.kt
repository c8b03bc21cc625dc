/*
 * Binds overview rows for comment data. Each item is cast to a CommentOverViewBean. Its name and
 * value fill two text views, its icon resource fills the image, and its two color strings become
 * rounded backgrounds built by the companion helper.
 */
package app.home.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.vo.CommentOverViewBean

class CommentOverviewAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_comment_overview_layout) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as CommentOverViewBean

        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        helper.setText(R.id.tvTitle, data.name)
            .setText(R.id.tvData, data.value)
        ivIcon.setImageResource(data.iconResId)
        // The radius is half the icon's layout width as a float, so a 96 px wide square icon gets
        // a 48 px radius and draws as a circle. Color.parseColor throws on a malformed color
        // string.
        ivIcon.background = createRoundedBackground(Color.parseColor(data.iconBgColor),ivIcon.layoutParams.width/2.toFloat())
        helper.itemView.background = createRoundedBackground(Color.parseColor(data.itemBgColor), AppUtils.dpToPx(8F).toFloat())

    }

    companion object {
        /**
         * Builds a filled rectangle with one corner radius for all corners; the defaults pass a
         * stroke width of zero and color 0.
         */
        private fun createRoundedBackground(color: Int, radius: Float, strokeWidth: Int = 0, strokeColor: Int = 0): GradientDrawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(color)
                cornerRadius = radius
                setStroke(strokeWidth, strokeColor)
            }
        }
    }
}
