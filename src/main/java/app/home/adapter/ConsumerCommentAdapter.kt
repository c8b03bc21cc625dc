/*
 * Binds one consumer comment per row. The product image loads through Glide, and the shop and SKU
 * lines get fixed labels. processComment assembles the comment body into styled text in which
 * keyword segments carry a rounded tag. The comment time is reduced to a year-month-day string.
 */
package app.home.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import app.util.RoundedCornersTransform
import app.ui.span.RoundedTagSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean
import com.talravel.aihuo.mvp.home.model.vo.CommentKeyWords
import app.text.SpannableBuilder
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class ConsumerCommentAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_consumer_comment_layout) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as ConsumerOriginalCommentBean
        val ivProduct = helper.getView<ImageView>(R.id.ivProduct);
        val tvShop = helper.getView<TextView>(R.id.tvShop)
        val tvSku = helper.getView<TextView>(R.id.tvSku)
        val imageUrl = bean.picUrl ?: ""
        val borderRadius = AppUtils.dpToPx(6F)
        // Even a blank or null URL goes through Glide, with an empty model and no placeholder, so
        // the request from this view's previous binding is replaced by this one.
        if (ivProduct != null) {
            val reference = WeakReference(ivProduct)
            if (imageUrl.isBlank()) {
                Glide.with(ivProduct)
                    .asDrawable()
                    .load("")
                    .into(ivProduct)
            } else {
                // Corners are rounded by borderRadius, which is 6 dp converted to pixels, and the
                // default product mipmap shows while the image loads.
                var options: RequestOptions = RequestOptions()
                options = options.transform(RoundedCornersTransform(borderRadius))
                val imageView: ImageView = reference.get() ?: ivProduct
                Log.d("formatUrl", imageUrl)
                Glide.with(ivProduct)
                    .asDrawable()
                    .load(imageUrl)
                    .apply(options.placeholder(R.mipmap.ic_product_default))
                    .into(imageView)
            }
        }

        tvShop.text = "店铺名称：${bean.shopName}"
        tvSku.text = "SKU名称：${bean.sku}"
        // The SKU line is hidden when sku is null or blank, even though its labelled text was set
        // just above.
        tvSku.visibility = if (bean.sku.isNullOrBlank().not()) View.VISIBLE else View.GONE
        val comments = bean.localCommentKeywords ?: emptyList()
        val processedComment = processComment(comments)

        helper.setText(R.id.tvCommentText, processedComment)
            .setText(R.id.tvCommentTime,
                bean.commentTime?.let { time ->
                    val stamp = time.toLongOrNull()
                    // A purely numeric commentTime is taken as epoch milliseconds; anything else
                    // must match the full date-time pattern. Both paths output only the date, in
                    // the device's default time zone. A parse failure shows the raw string, and a
                    // null commentTime shows empty text.
                    try {
                        if (stamp == null) {
                            // 尝试解析完整日期时间格式
                            val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val date = originalFormat.parse(time)
                            SimpleDateFormat("yyyy-MM-dd").format(date)
                        } else {
                            // 解析时间戳
                            SimpleDateFormat("yyyy-MM-dd").format(Date(stamp))
                        }
                    } catch (e: Exception) {
                        // 解析失败时返回原始值
                        time
                    }
                }?: "")
    }

    /**
     * Walks the segments in order. For a keyword segment it appends its distributionType text
     * styled by a rounded tag span, then the segment's own text; a plain segment appends its text
     * only. keywordType "1" selects the first style, and every other value, including null,
     * selects the second. An empty list yields empty text.
     */
    private fun processComment(comments: List<CommentKeyWords>): CharSequence {
        val result = SpannableBuilder()

        comments.forEach { item ->
            if (item.isKeyWord) {
                val tagSpan = if (item.keywordType == "1") {
                    // 蓝色标签
                    RoundedTagSpan(
                        backgroundColor = Color.parseColor("#0D2FC7EB"),
                        borderColor = Color.parseColor("#1A2FC7EB"),
                        textColor = Color.parseColor("#2FC7EB"),
                        cornerRadius = AppUtils.dpToPx(4F).toFloat()
                    )
                } else {
                    // 橙色标签
                    RoundedTagSpan(
                        backgroundColor = Color.parseColor("#0DE48033"),
                        borderColor = Color.parseColor("#0DE48033"),
                        textColor = Color.parseColor("#FFE48033"),
                        cornerRadius = AppUtils.dpToPx(4F).toFloat()
                    )
                }
                result.appendWithSpans(item.distributionType, tagSpan)
            }
            result.appendText(item.text)
        }
        return result
    }
}
