/*
 * A FrameLayout sheet that slides between collapsed and expanded by translating itself vertically.
 * Progress 0 shifts it down by its height minus collapsedHeight, and progress 1 removes that
 * shift. Every touch is intercepted and handed to one TouchHandler. On down it records the start
 * point and progress. On move it maps vertical drag distance onto progress. On up or cancel it may
 * dispatch a click to the child under the finger, then animates toward 0 or 1. applyProgress alone
 * moves the view and notifies the progress listener.
 */
package com.lorvotro.bottomsheetlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.sheet.SheetHeightListener
import com.talravel.aihuo.R
import kotlin.math.abs

class BottomSheetLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private lateinit var valueAnimator: ValueAnimator

    /**
     * The setter raises minimumHeight to at least the collapsed height but never lowers it.
     */
    var collapsedHeight: Int = 0
        set(collapsedHeight) {
            field = collapsedHeight
            minimumHeight = Math.max(minimumHeight, field)
        }

    /**
     * Fraction between collapsed (0) and expanded (1). It changes only through applyProgress.
     */
    var progress = 0f
        private set

    /**
     * Downward shift that hides everything above the collapsed height; it is zero when fully
     * expanded.
     */
    var sheetOffset = 0f
        private set

    /**
     * Translation requested by callers, kept apart so it can be added on top of sheetOffset.
     */
    var extraTranslationY = 0f
        private set

    /**
     * Set during moves; it picks the release threshold used on up.
     */
    var draggingUp: Boolean = false

    private var clickListener: View.OnClickListener? = null

    private var progressListener: ProgressListener? = null

    /**
     * Recomputed on every single-pointer down from the progress at that moment, so values assigned
     * from outside last only until the next touch.
     */
    var expandOnRelease: Boolean = true

    /**
     * Time for a full 0-to-1 travel. Release animations use the fraction of this that matches the
     * distance left.
     */
    var animationDuration: Long = 300L

    interface ProgressListener {
        fun onProgress(progress: Float)
    }

    /**
     * Adapts a Kotlin lambda to the ProgressListener interface.
     */
    private class ProgressCallbackWrapper(
            private val callback: (Float) -> Unit
    ) : ProgressListener {
        override fun onProgress(progress: Float) {
            callback(progress)
        }
    }

    fun setOnProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }

    fun setOnProgressListener(callback: (Float) -> Unit) {
        progressListener = ProgressCallbackWrapper(callback)
    }

    /**
     * Re-adding sheetOffset means an outside translation, such as an animation, does not undo the
     * sheet's position.
     */
    override fun setTranslationY(translationY: Float) {
        extraTranslationY = translationY
        super.setTranslationY(extraTranslationY + sheetOffset)
    }

    fun applyProgress(newProgress: Float) {
        progress = newProgress
        // For example, with height 800, collapsedHeight 200 and progress 0.25, the offset is 0.75
        // × 600 = 450 px; it is 600 at 0 and 0 at 1.
        sheetOffset = (1 - newProgress) * (height - collapsedHeight)
        super.setTranslationY(extraTranslationY + sheetOffset)

        progressListener?.onProgress(newProgress)
    }

    fun readAttributes(attrs: AttributeSet?) {
        // Without a collapsedHeight attribute, the size default of 0 is used.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetLayout)
        collapsedHeight = a.getDimensionPixelSize(R.styleable.BottomSheetLayout_collapsedHeight, 0)
        minimumHeight = Math.max(minimumHeight, collapsedHeight)
        a.recycle()

        // This animator is never started. It only gives the isRunning checks in the touch handler
        // an object before the first release replaces it.
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        setOnTouchListener(touchHandler)

        // Before the first layout, height is 0 and the offset would be wrong, so progress is
        // applied again after each layout that changes the height.
        if (height == 0) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int,
                                            bottom: Int, oldLeft: Int, oldTop: Int,
                                            oldRight: Int, oldBottom: Int) {
                    // The offset depends only on height, so layout passes that move the view
                    // without resizing it are skipped.
                    if (bottom - top == oldBottom - oldTop) return

                    applyProgress(progress)
                }
            })
        } else {
            applyProgress(0f)
        }

    }

    // Clicks the topmost visible child under the point, descending into view groups; falls back to this layout.
    fun dispatchClickAt(x: Float, y: Float, parent: ViewGroup, depth: Int): Boolean {
        // Children are scanned from last to first, which is the topmost drawn first. Coordinates
        // become child-relative as the search descends. The whole child list is mapped before
        // any() stops at the first success.
        return (parent.childCount - 1 downTo 0 step 1)
                .map { parent.getChildAt(it)!! }
                .any {
                    if (it.visibility == View.VISIBLE && it.left <= x && it.right >= x && it.top <= y && it.bottom >= y) {
                        if (it is ViewGroup &&
                                dispatchClickAt(x - it.left, y - it.top, it, depth + 1)) {
                            true
                        } else {
                            if (it.performClick()) {
                                true
                            } else {
                                false
                            }
                        }
                    } else {
                        false
                    }
                } || performClick()
    }

    private val touchHandler = TouchHandler(true)

    /**
     * Returns true for every non-null event, so children never get touches directly; they receive
     * taps only through dispatchClickAt.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            touchHandler.onTouch(this, event)
            return true
        }
        else {
            return false
        }
    }

    inner class TouchHandler(interceptTouch: Boolean) : OnTouchListener {
        var downX = 0f
        var downY = 0f
        /**
         * Wall-clock milliseconds at the down, compared on release to detect a quick tap.
         */
        var downTime = 0.0
        var downProgress = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {

            when (event.action) {
                ACTION_DOWN -> {
                    if (event.pointerCount == 1) {
                        downX = event.rawX
                        downY = event.rawY
                        downTime = System.currentTimeMillis().toDouble()
                        // A release animation still running stops, so it and the drag never both
                        // set progress.
                        if (valueAnimator.isRunning) valueAnimator.cancel()
                        downProgress = progress
                        // Below half-open the gesture counts as an expand, and from 0.5 upward it
                        // counts as a collapse; this choice decides how moves are interpreted.
                        if (progress<0.5) expandOnRelease = true
                        else expandOnRelease= false
                    }
                }
                ACTION_MOVE -> {
                    // Positive when the finger has moved down, in raw screen pixels.
                    val dragDistance = event.rawY - downY

                    val range = height - collapsedHeight
                    var targetProgress: Float = progress
                    if (!expandOnRelease) {
                        draggingUp = false
                        // Target is measured from the progress at down. E.g. range 600, from 1:
                        // dragging 150 down gives 1 - 0.25 = 0.75; from 0, dragging 150 up gives
                        // 0.25.
                        targetProgress = Math.max(0f, downProgress - dragDistance / range)
                    } else {
                        if (expandOnRelease) {
                            draggingUp = true
                            targetProgress = Math.min(1f, downProgress - dragDistance / range)
                        }
                    }

                    // Clamped to the 0 to 1 range whichever branch ran, so overshooting drags stop
                    // at the ends.
                    applyProgress(Math.max(0f,
                            Math.min(1f, targetProgress)))
                    invalidate()
                }
                ACTION_UP, ACTION_CANCEL -> {
                    val upX = event.rawX
                    val upY = event.rawY

                    // A release within 200 px on both axes and within 400 ms of the down counts as
                    // a click; a cancelled gesture never does. Either way the sheet settles below.
                    val DRAG_THRESHOLD = 200f
                    val CLICK_DELAY_THRESHOLD = 400

                    // Raw coordinates measure the travel, but event.x and event.y are passed below
                    // because dispatchClickAt compares against child bounds in this layout's
                    // coordinates.
                    if (event.action == ACTION_UP && abs(downX - upX) <= DRAG_THRESHOLD
                            && abs(downY - upY) <= DRAG_THRESHOLD
                            && abs(downTime - System.currentTimeMillis()) <= CLICK_DELAY_THRESHOLD) {

                        if (!dispatchClickAt(event.x, event.y, this@BottomSheetLayout,
                                0)) {
                            if (clickListener != null) {
                                clickListener!!.onClick(this@BottomSheetLayout)
                            }
                        }
                    }

                    if (valueAnimator.isRunning) {
                        valueAnimator.cancel()
                    }

                    // The threshold leans toward the gesture's direction. After an expand gesture,
                    // passing 0.2 finishes opening. After a collapse gesture, the sheet stays open
                    // only above 0.8, so releasing at 0.7 settles at 0.
                    val threshold = if (draggingUp) 0.2f else 0.8f

                    val currentProgress = progress
                    val expanding = currentProgress > threshold

                    val duration: Long
                    valueAnimator = if (expanding) {
                        // Duration scales with the remaining distance. With 300 ms, releasing at
                        // 0.6 while expanding animates for 0.4 × 300 = 120 ms.
                        duration = ((1 - currentProgress) *
                                animationDuration).toLong()
                        ValueAnimator.ofFloat(currentProgress, 1f)
                    } else {
                        duration = (currentProgress * animationDuration).toLong()
                        ValueAnimator.ofFloat(currentProgress, 0f)
                    }

                    // A fresh animator is built on each release, so the update listener has to be
                    // attached here every time.
                    valueAnimator.addUpdateListener (SheetHeightListener(this@BottomSheetLayout))
                    valueAnimator.duration = duration
                    valueAnimator.start()
                }

            }
            // Consumes every event, which keeps the following moves and the up coming to this
            // handler.
            return true
        }

    }

    /**
     * Stores the listener without calling super, so it fires only when dispatchClickAt reports
     * that nothing under the tap handled the click.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
