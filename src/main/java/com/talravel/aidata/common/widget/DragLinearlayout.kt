/*
 * A LinearLayout that the user can drag sideways; dragging shifts its content through its scroll
 * offset. onInterceptTouchEvent claims moves that are more horizontal than vertical. onTouchEvent
 * scrolls by each finger delta. On release, a Scroller either animates the content off screen or
 * snaps it back to 0, and computeScroll advances that animation. lastX is shared between the
 * intercept and touch paths.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Scroller

import com.talravel.aidata.common.BaseApp

class DragLinearlayout : LinearLayout {
    private var lastX: Int = 0//滑动到的位置
    private var downX: Int = 0//按下位置
    private var downY: Int = 0
    /**
     * One third of the display width in pixels; for example, 1080 gives 360.
     */
    private var swipeThreshold: Int = 0
    private var scroller: Scroller
    constructor(context: Context): this(context, null)
    constructor(context: Context, attr: AttributeSet?): this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int): super(context, attr, defStyle) {
        val wm = BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        swipeThreshold = displayMetrics.widthPixels / 3

        ViewConfiguration.get(context).scaledDoubleTapSlop
        scroller = Scroller(context)
    }

    /**
     * Called while drawing. Each step jumps to the Scroller's current position and posts another
     * invalidate until the animation ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
    }

    /**
     * Raw screen coordinates are used so that positions do not shift as this view's own scroll
     * offset changes.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY.toInt()
                downX = ev.rawX.toInt()
                lastX = downX
            }
            MotionEvent.ACTION_MOVE -> {
                // Horizontal distance is signed and vertical is absolute. Moving 30 px sideways
                // and 10 px down intercepts, and later events then go to onTouchEvent.
                val x = ev.rawX.toInt() - downX
                val y = Math.abs(ev.rawY - downY)
                // Updated here so that the first move handled in onTouchEvent starts from this
                // point rather than from the down point.
                lastX = ev.rawX.toInt()
                if (Math.abs(x) > y)
                    return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.rawX.toInt()
                val dx = currentX - lastX
                lastX = currentX
                // The offset is negated so the content follows the finger. Dragging right by 20 px
                // lowers scrollX by 20.
                scrollBy(-dx, 0)
            }
            MotionEvent.ACTION_UP -> {
                val scrollX = scrollX
                // Nothing was dragged, so there is nothing to animate.
                if (scrollX == 0)
                    return false
                // A drag of at least a third of the screen flings the content off screen over 1000
                // ms.
                if (Math.abs(scrollX) >= swipeThreshold) {
                    if (scrollX > 0) {
                        // Positive scrollX means the content was dragged left. It animates to the
                        // full display width: width 1080 and scrollX 400 give dx 680.
                        scroller.startScroll(
                            scrollX,
                            0,
                            BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE)
                                .let { windowManager ->
                                    windowManager as WindowManager
                                    val displayMetrics = DisplayMetrics()
                                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                                    displayMetrics.widthPixels
                                } - scrollX,
                            0,
                            Math.abs(1000)
                        )
                        this@DragLinearlayout.postInvalidate()
                    } else {
                        // Negative scrollX means the content was dragged right, so the animation
                        // continues in the negative direction to move it off to the right.
                        scroller.startScroll(
                            scrollX,
                            0,
                            -BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE).let { windowManager ->
                            windowManager as WindowManager
                            val displayMetrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(displayMetrics)
                            displayMetrics.widthPixels
                        } + scrollX,
                            0,
                            Math.abs(1000)
                        )
                        this@DragLinearlayout.postInvalidate()
                    }
                } else {
                    // A shorter drag snaps back to 0 over 200 ms. For example, scrollX 150 gives
                    // dx -150.
                    scroller.startScroll(
                        scrollX,
                        0,
                        -scrollX,
                        0,
                        Math.abs(200)
                    )
                    postInvalidate()
                }
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

}
