/*
 * Runnable that pushes a view down so its bottom sits 80dp above the bottom of its container.
 */
package app.ui.base

import android.view.View
import android.view.ViewGroup
import app.util.AppUtils

class TopMarginAdjuster
/**
 * @param target  要调整的view
 * @param container target 的容器
 */(target: View, container: View) : Runnable {
    val target: View
    val container: View

    init {
        this.target = target
        this.container = container
    }

    override fun run() {
        val container: ViewGroup = container as ViewGroup
        val targetHeight = target.height
        // 重设view的topMargin，使其底部距容器底部80dp
        val mlp: ViewGroup.MarginLayoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        // Heights are read when run, so both views must already be laid out. Example: a 1920px
        // container, a 200px target and 80dp = 240px give topMargin 1480.
        mlp.topMargin = container.height - AppUtils.dpToPx(80f) - targetHeight
        target.requestLayout()
    }
}
