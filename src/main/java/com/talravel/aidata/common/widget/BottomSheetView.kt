/*
 * Slides a bottom sheet vertically between collapsed and expanded by translating it, driven by a
 * progress value from 0 to 1. onInterceptTouchEvent decides whether a vertical drag belongs to the
 * sheet or to its scrolling content. onTouchEvent then turns finger movement into progress and, on
 * release, animates to 0 or 1. setProgress is the one place that turns progress into translation,
 * adds any translation set from outside and notifies the listener, while the nested-scroll
 * callbacks only record whether the scrolling child sits at its top.
 */
package com.talravel.aidata.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import app.ui.tab.SheetAnimatorListener

import com.lorvotro.bottomsheetlayout.BottomSheetLayout
import com.talravel.aidata.common.R

import kotlin.math.abs

class BottomSheetView : FrameLayout, NestedScrollingParent3 {
    companion object {
        val INITIAL_FLAG = 0
    }

    /**
     * 布局展开的时长
     */
    var animationDuration: Long = 300

    /**
     * 展开页面的偏移
     */
    private var expandedOffset = 0f

    /**
     * 基本的三方偏移(如设置setTranslationY)
     */
    private var baseTranslationY = 0f


    /**
     * 当前进度
     * @see setProgress
     */
    private var progress = 0f

    /**
     * 收缩状态时的最小高度
     */
    private var collapsedHeight = 0

    /**
     * True while the current drag moves toward expansion; on release it picks the snap threshold.
     */
    private var isExpanding = false

    /**
     * Raw screen coordinates of the last ACTION_DOWN. Later moves are compared against them to
     * tell the axis and the direction.
     */
    var mDownX: Float = 0f
    var mDownY: Float = 0f

    /**
     * Raw Y where the sheet's drag starts; updateProgressByDrag measures finger travel from it.
     */
    var mIstartY = 0f
    /**
     * The progress where the drag began; a drag moves the sheet on from it.
     */
    var mIstartProgress = 0f
    /**
     * -1 means no pull-down start is recorded yet; it is reset on ACTION_UP and ACTION_CANCEL.
     */
    var mIdragStartRawY = -1f
    var mIstartTime: Long = 0
    /**
     * Drag direction, chosen once per gesture from the starting progress: below 0.4 the drag
     * expands, otherwise it collapses.
     */
    var mIsUp = true

    //展开状态时,是否允许滑动点评列表
    var mIsExpandScroll = false

    /**
     * Scroll view whose top position gates interception when mIsExpandScroll is on. If it is null,
     * a fully expanded sheet does not intercept, and moves fall back to the plain drag.
     */
    var mSv: NestedScrollView? = null

    /**
     * Whether the nested scrolling child was at its top at the last nested-scroll callback or
     * setNestChildTop call.
     */
    var mNestChildTop = false

    private var progressListener: BottomSheetLayout.ProgressListener? = null

    fun setOnProgressListener(listener: BottomSheetLayout.ProgressListener?) {
        this.progressListener = listener
    }

    /**
     * Wraps a lambda, so Kotlin callers need not implement ProgressListener.
     */
    fun setOnProgressListener(l: (Float) -> Unit) {
        progressListener = FunctionProgressListener(l)
    }

    /**
     * 用于帮助通过属性动画来控制实现视图状态的由过渡动画
     */
    private lateinit var valueAnimator: ValueAnimator

    constructor(context: Context) : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFromAttributes(attrs)
    }

    /**
     * 记录外部设置的偏移，并叠加展开偏移
     */
    override fun setTranslationY(translationY: Float) {
        // Stored so setProgress can add it back. Otherwise the next progress change would replace
        // the translation set here.
        baseTranslationY = translationY
        super.setTranslationY(baseTranslationY + expandedOffset)
    }

    /**
     * 拖动过程中动态改变进度
     */
    private fun updateProgressByDrag(startY: Float, y: Float) {
        // Example: height 1000 and collapsedHeight 200 give totalDistance 800. Expanding from 0, a
        // 400px upward drag gives 0.5; collapsing from 1, a 200px downward drag gives 0.75.
        val deltaY = y - startY
        val height = height
        val totalDistance = height - collapsedHeight
        val progress: Float
        // Each branch clamps only one end: collapsing cannot fall below 0, and expanding cannot
        // pass 1.
        if (!mIsUp) {
            isExpanding = false
            progress = Math.max(0f, mIstartProgress - deltaY / totalDistance)
        } else {
            isExpanding = true
            progress = Math.min(1f, mIstartProgress - deltaY / totalDistance)
        }
        // Clamps the other end too, so a drag against the chosen direction stops at the start
        // state. For example, pulling down while expanding from 0 gives 0 - positive, which is
        // clamped to 0.
        val newProgress = Math.max(0f, Math.min(1f, progress))
        Log.d(
            "progress",
            "progress=${newProgress}/y=${y}/startY=${startY}/height=${height}/totalDistance=${totalDistance}"
        )
        setProgress(newProgress)
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        // collapsedHeight defaults to 0, so progress 0 then offsets the sheet by its whole height.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetLayout)
        val collapsedHeight =
            ta.getDimensionPixelSize(R.styleable.BottomSheetLayout_collapsedHeight, 0)
        setCollapsedHeight(collapsedHeight)

        // adjust minimumHeight
        minimumHeight = Math.max(minimumHeight, collapsedHeight)
        ta.recycle()
        // Created here, so the isRunning checks in touch handling always have an animator, even
        // before the first release.
        valueAnimator = ValueAnimator.ofFloat(0F, 1F)
        // 如果在onLayout之前就设置进度则无效
        if (height == 0) {
            // wait for onLayout
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first, so later layouts never reset the sheet to collapsed; progress
                    // 0 needs the real height to compute its offset.
                    removeOnLayoutChangeListener(this)
                    this@BottomSheetView.setProgress(0f)
                }

            })
        } else {
            setProgress(0f)
        }
    }

    /**
     * Returns true on the first move that is more vertical than horizontal since ACTION_DOWN, and
     * at that moment starts a drag from the current progress. For example, 30px down and 10px
     * sideways starts a drag, while 10px down and 30px sideways does not.
     */
    private fun shouldInterceptMove(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.rawX
                mDownY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.rawX
                val moveY = event.rawY
                Log.d("rawY", moveY.toString())
                if (abs(moveY - mDownY) > abs(moveX - mDownX)) {
                    // Using the down point, not this move, keeps the finger travel before
                    // interception in the drag distance.
                    mIstartY = mDownY

                    mIstartTime = System.currentTimeMillis()
                    mIsUp = progress < 0.4
                    // A snap animation still running stops, so it and the drag never both set
                    // progress.
                    if (valueAnimator.isRunning) valueAnimator.cancel()
                    mIstartProgress = progress
                    Log.d("mIstarty", mIstartY.toString())

                    return true

                }
            }
        }
        return false
    }

    /**
     * True for a move below the last ACTION_DOWN point. On ACTION_DOWN it only records that point
     * and returns false.
     */
    private fun isDraggingDown(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.rawX
                mDownY = event.rawY
                Log.d("rawY", "ACTION_DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.rawX
                val moveY = event.rawY
                Log.d("rawY", moveY.toString())
                if (moveY - mDownY > 0) {
                    return true
                }
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        // Called only to record the down point for every gesture, including gestures passed
        // through to children; the result is ignored.
        isDraggingDown(ev)

        // With mIsExpandScroll on, a fully expanded sheet takes a drag only when mSv is at its top
        // and the finger moves down. Below full expansion, any vertical drag is taken.
        return if (mIsExpandScroll) {
            if (this.progress == 1.0f) {
                val scrollView = mSv
                if (scrollView != null && !scrollView.canScrollVertically(-1)) {
                    if (isDraggingDown(ev)) {
                        shouldInterceptMove(ev)
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                shouldInterceptMove(ev)
            }

        } else {
            val y = ev?.rawY ?: 0f

            // When fully expanded, the sheet leaves the gesture to its content unless the nested
            // child is at its top and the finger has not moved up from its down point.
            if (progress == 1.0f && (!mNestChildTop || mNestChildTop && mDownY > y))
                false
            else {
                shouldInterceptMove(ev)
            }
        }
    }

    /**
     * Returns true for every event, so the sheet keeps each gesture it receives from ACTION_DOWN
     * on, or from the point it intercepts.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down that no child consumed reaches the sheet itself, and the drag starts here
                // instead of in shouldInterceptMove.
                mIstartY = event.rawY
                mIstartTime = System.currentTimeMillis()
                mIsUp = progress < 0.4
                if (valueAnimator.isRunning) valueAnimator.cancel()
                mIstartProgress = progress
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = event.rawY
                if (mIsExpandScroll) {
                    val scrollView = mSv
                    if (scrollView != null && !scrollView.canScrollVertically(-1)) {
                        if (isDraggingDown(event)) {
                            if (mIdragStartRawY == -1f) {
                                mIdragStartRawY = moveY
                            }
                            // This progress is measured from 1, not from mIstartProgress, and the
                            // pull is damped by 1.5. With totalDistance 800, a 600px pull gives 1
                            // - 600/1200 = 0.5.
                            val distance = abs(moveY - mIdragStartRawY)
                            val height = height
                            val totalDistance = (height - collapsedHeight)
                            isExpanding = false
                            val progress = Math.max(
                                0f,
                                Math.min(
                                    1f,
                                    Math.max(0f, 1 - distance / (totalDistance * 1.5f))
                                )
                            )
                            setProgress(progress)
                            Log.d(
                                "progress",
                                "progress=${progress}/y=${moveY}/startY=${mIdragStartRawY}/distance=${distance}/height=${height}/totalDistance=${totalDistance}"
                            )
                            invalidate()
                        } else {
                            // Upward moves here, and any move while mSv is not at its top, fall
                            // back to the plain drag measured from mIstartY.
                            updateProgressByDrag(mIstartY, moveY)
                            invalidate()
                        }
                    } else {
                        updateProgressByDrag(mIstartY, moveY)
                        invalidate()
                    }

                } else {
                    updateProgressByDrag(mIstartY, moveY)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIdragStartRawY = -1f
                if (valueAnimator.isRunning) {
                    valueAnimator.cancel()
                }
                // The threshold favours the current direction: an expanding drag snaps open past
                // 0.2, while a collapsing one stays open only above 0.8.
                val threshold: Float = if (isExpanding) 0.2F else 0.8F
                val animationDuration: Long
                if (progress > threshold) {
                    // Duration scales with the distance left to travel. Releasing at 0.3 while
                    // expanding animates to 1 over 0.7 × 300 = 210ms; releasing at 0.7 while
                    // collapsing animates to 0 over 0.7 × 300 = 210ms.
                    animationDuration = ((1 - progress) * this.animationDuration).toLong()
                    valueAnimator = ValueAnimator.ofFloat(progress, 1F)
                } else {
                    animationDuration = (this.animationDuration * progress).toLong()
                    valueAnimator = ValueAnimator.ofFloat(progress, 0F)

                }
                // Each release builds a new animator, and its frame values go to a
                // SheetAnimatorListener built on this sheet.
                valueAnimator.addUpdateListener(SheetAnimatorListener(this))
                valueAnimator.duration = animationDuration
                valueAnimator.start()
            }
        }
        return true
    }

    /**
     * Empty override: click listeners passed to the sheet are dropped.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {}


    /**
     * Accepts any nested scroll with a vertical component, so the callbacks below receive vertical
     * scrolling from children.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        if (target is NestedScrollingChild) {
            // Records whether the child can no longer scroll up, meaning it sits at its top, for
            // the interception check.
            mNestChildTop = !target.canScrollVertically(-1)
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {

    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {

        if (target is NestedScrollingChild) {
            mNestChildTop = !target.canScrollVertically(-1)
        }
    }

    /**
     * Only the onNestedScroll variant that takes consumed updates mNestChildTop. This callback and
     * the others consume nothing, so children keep all their scroll distance.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
    }

    /**
     * 设置折叠时的高度
     */
    fun setCollapsedHeight(collapsedHeight: Int) {
        this.collapsedHeight = collapsedHeight
        // Raises minimumHeight to at least collapsedHeight; it never lowers it.
        minimumHeight = Math.max(minimumHeight, this.collapsedHeight)
    }

    fun setNestChildTop(atTop: Boolean) {
        mNestChildTop = atTop
    }

    /**
     * Set progress (0.0 - 1.0)
     */
    fun setProgress(progress: Float) {
        // Stored as given, with clamping done by the touch handling. With height 1000 and
        // collapsedHeight 200, the offset is 800 at progress 0, 400 at 0.5 and 0 at 1.
        this.progress = progress
        expandedOffset = (height - collapsedHeight) * (1 - this.progress)
        // Calls super directly, so baseTranslationY keeps the externally set value instead of
        // absorbing the offset.
        super.setTranslationY(expandedOffset + baseTranslationY)
        progressListener?.onProgress(this.progress)
    }

    class FunctionProgressListener(private val listener: (Float) -> Unit) : BottomSheetLayout.ProgressListener {
        override fun onProgress(progress: Float) {
            listener(progress)
        }
    }
}
