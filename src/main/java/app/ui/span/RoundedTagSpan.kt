/*
 * Draws a range of text as a tag, a filled and stroked rounded rectangle with the text inside it.
 * getSize reserves the width, and draw uses the same text width, padding and margin, so the box
 * sits one margin in from each side of the reserved space. draw changes the shared paint and puts
 * its colour back at the end.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.util.AppUtils

/**
 * 圆角描边样式
 */
class RoundedTagSpan(
    private val backgroundColor: Int,
    private val borderColor: Int,
    private val textColor: Int,
    private val cornerRadius: Float,
    private val paddingHorizontal: Float = AppUtils.dpToPx(4f).toFloat(),
    private val paddingVertical: Float = AppUtils.dpToPx(2f).toFloat(),
    private val margin: Float = AppUtils.dpToPx(4f).toFloat()) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tagText = text.subSequence(start, end).toString()
        val textWidth = paint.measureText(tagText)

        // The border is 1dp wide in pixels and is used both to inset the box and as the stroke
        // width.
        val strokeWidth = AppUtils.dpToPx(1f).toFloat()
        // 绘制圆角矩形背景
        val rect = RectF(
            x + margin,
            y + paint.ascent() - paddingVertical,
            x + margin + textWidth + paddingHorizontal * 2,
            y + paint.descent() + paddingVertical
        )

        // Insetting by the full stroke width keeps the stroke, which straddles its path, inside
        // rect. The fill and the border share this rectangle.
        val strokeRect = RectF(
            rect.left + strokeWidth,
            rect.top + strokeWidth,
            rect.right - strokeWidth,
            rect.bottom - strokeWidth
        )

        // 绘制背景（带描边）
        val originalColor = paint.color

        // 绘制背景
        paint.color = backgroundColor
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint)

        // 绘制边框
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint)


        // 绘制文字
        paint.color = textColor
        // The style goes back to FILL because the border call above switched the shared paint to
        // STROKE.
        paint.style = Paint.Style.FILL
        // Starting at margin plus paddingHorizontal lines the text up with the box's inner left
        // edge, and the baseline stays at y.
        canvas.drawText(
            tagText,
            x + paddingHorizontal + margin,
            y.toFloat(),
            paint
        )

        // 恢复原始画笔颜色（重要！）
        paint.color = originalColor
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Example: text 40px, padding 12 and margin 12 give 40 + 24 + 24 = 88. The box fills 12 to
        // 76, leaving 12 of margin on each side.
        val textWidth = paint.measureText(text, start, end)
        return (textWidth + paddingHorizontal * 2 + margin * 2).toInt()
    }
}
