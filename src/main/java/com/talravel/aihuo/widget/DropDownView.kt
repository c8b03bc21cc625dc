/*
 * Clickable title-plus-arrow control. Init inflates its child layout into this ConstraintLayout,
 * reads the DropDownView style attributes into colors, boldness and sizes, and shows the
 * unselected look. applySelectedState later swaps the title color, the fake-bold flag and the
 * arrow color between the normal and selected pairs captured at init. setEnableClick gates touch
 * handling, and setSelectNum drives a count badge that is only enabled through the showSelectNum
 * attribute.
 */
package com.talravel.aihuo.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.list.DropDownClickListener
import com.talravel.aihuo.R

class DropDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Fallbacks used when the color attributes are absent: gray for normal and dark for selected,
     * for both the title and the arrow.
     */
    private val darkTextColor = Color.parseColor("#FF212121")
    private val grayTextColor = Color.parseColor("#FF4D4D4D")

    private val arrowSize = dpToPx(20f)
    /**
     * Pixel sizes are fixed at construction; with density 2, 16dp gives 32.5, truncated to 32.
     */
    private val horizontalPadding = dpToPx(16f)
    /**
     * Default title size in px, passed as the fallback to getDimension.
     */
    private val titleTextSize = spToPx(14f).toFloat()
    private val iconTextSize = spToPx(16f).toFloat()

    private var normalColor = 0
    private var selectedColor = 0
    private var arrowNormalColor = 0
    private var arrowSelectedColor = 0
    private var selectedBold = true
    private var unselectedBold = false
    private var showSelectNum = false
    private var clickToDrop = true
    private var touchEnabled = true
    var isExpanded = false

    /**
     * Bound in init from the inflated layout; they are assigned only when the attributes are
     * obtained.
     */
    lateinit var mTvDropDown: TextView
    lateinit var mIvDropDown: IconFontTextView
    lateinit var mTvSelectNum: TextView
    /**
     * Only stored here; DropDownCallback declares no members.
     */
    var callback: DropDownCallback? = null

    init {
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DropDownView)
        if (attributes != null) {
            clickToDrop = attributes.getBoolean(R.styleable.DropDownView_clickToDrop, true)
            val inflater = LayoutInflater.from(getContext())
            // Inflating with this as the root attaches the layout's children directly, so the
            // findViewById calls below search them.
            inflater.inflate(R.layout.layout_drop_down_view, this)
            mTvDropDown = findViewById(R.id.tvDropDownTitle)
            mIvDropDown = findViewById(R.id.mIvDropDown)
            mTvSelectNum = findViewById(R.id.mTvNum)

            if (clickToDrop) {
                setOnClickListener(DropDownClickListener(this))
            }

            // A left padding from the layout wins; only zero is replaced, and the other sides are
            // kept.
            if (paddingLeft == 0) {
                setPadding(horizontalPadding, paddingTop, paddingRight, paddingBottom)
            }

            var title = attributes.getString(R.styleable.DropDownView_titleText)
            if (title == null) {
                title = ""
            }

            normalColor =
                attributes.getColor(R.styleable.DropDownView_titleNormalColor, grayTextColor)
            selectedColor =
                attributes.getColor(R.styleable.DropDownView_titleSelectedColor, darkTextColor)
            val titleSize =
                attributes.getDimension(R.styleable.DropDownView_titleTextSize, titleTextSize)
            selectedBold = attributes.getBoolean(R.styleable.DropDownView_selectedBold, true)
            unselectedBold = attributes.getBoolean(R.styleable.DropDownView_unselectedBold, false)
            val titleMaxWidth =
                attributes.getDimension(R.styleable.DropDownView_titleMaxWidth, 0f).toInt()
            // Zero means no limit; any other width also forces a single line with an ellipsis at
            // the end.
            if (titleMaxWidth != 0) {
                mTvDropDown.maxWidth = titleMaxWidth
                mTvDropDown.ellipsize = TextUtils.TruncateAt.END
                mTvDropDown.maxLines = 1
            }
            // getDimension already returns pixels, so the px unit prevents a second scaling.
            mTvDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            mTvDropDown.setTextColor(normalColor)
            // The view starts unselected.
            mTvDropDown.paint.isFakeBoldText = unselectedBold
            setContent(title)

            showSelectNum = attributes.getBoolean(R.styleable.DropDownView_showSelectNum, false)

            var iconText = attributes.getString(R.styleable.DropDownView_dp_icon)
            if (iconText == null) {
                iconText = context.getString(R.string.iconfont_down)
            }
            arrowNormalColor =
                attributes.getColor(R.styleable.DropDownView_arrowNormalColor, grayTextColor)
            arrowSelectedColor =
                attributes.getColor(R.styleable.DropDownView_arrowSelectedColor, darkTextColor)
            val iconSize =
                attributes.getDimension(R.styleable.DropDownView_iconSize, iconTextSize)
            mIvDropDown.text = iconText
            mIvDropDown.setTextColor(arrowNormalColor)
            mIvDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)

            val arrowMarginLeft =
                attributes.getDimension(R.styleable.DropDownView_arrowMarginLeft, 0f)
            val params = mIvDropDown.layoutParams
            // Only margin-capable params can take the left margin; otherwise the attribute is
            // ignored.
            val marginParams = if (params is ViewGroup.MarginLayoutParams) {
                params
            } else {
                null
            }
            marginParams?.leftMargin = arrowMarginLeft.toInt()

            // Recycled last, after every attribute read.
            attributes.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false skips View's handling, which is where a click is recognised, so the
        // listener set in init never fires while touch is disabled.
        if (!touchEnabled) return false
        return super.onTouchEvent(event)
    }

    fun getContent(): CharSequence {
        return mTvDropDown.text
    }

     fun applySelectedState(selected: Boolean) {
        val color = if (selected) selectedColor else normalColor
        val arrowColor = if (selected) arrowSelectedColor else arrowNormalColor
        mTvDropDown.setTextColor(color)
        mIvDropDown.setTextColor(arrowColor)

        if (selected) {
            mTvDropDown.paint.isFakeBoldText = selectedBold
        } else {
            mTvDropDown.paint.isFakeBoldText = unselectedBold
        }
        // Flipping the paint's fake-bold flag does not redraw the text by itself, so invalidate
        // forces the redraw.
        mTvDropDown.invalidate()
    }

    fun setContent(text: String) {
        mTvDropDown.text = text
    }

    fun setEnableClick(enable: Boolean) {
        touchEnabled = enable
    }

    fun setOnDropDownCallback(callback: DropDownCallback) {
        this.callback = callback
    }

    /**
     * E.g. 0 hides the badge, 42 shows 42 and 150 shows 99+; the text is set even when the badge
     * is hidden.
     */
    fun setSelectNum(num: Int) {
        if (!showSelectNum) {
            mTvSelectNum.visibility = View.GONE
            return
        }
        mTvSelectNum.visibility = if (num > 0) View.VISIBLE else View.GONE
        mTvSelectNum.text = if (num > 99) "99+" else num.toString()
    }

    fun setTextMaxWidth(width: Int) {
        mTvDropDown.maxWidth = width
    }

    private fun dpToPx(dp: Float): Int {
        val dm = context.resources.displayMetrics
        // Adding 0.5 before truncation rounds positive values to the nearest pixel.
        val px = dm.density * dp + 0.5f
        return px.toInt()
    }

    private fun spToPx(sp: Float): Int {
        val dm = context.resources.displayMetrics
        val px = dm.scaledDensity * sp + 0.5f
        return px.toInt()
    }

    interface DropDownCallback

    abstract class DropDownCallbackAdapter : DropDownCallback

    companion object {
        val DEFAULT_FLAG = 0
    }
}
