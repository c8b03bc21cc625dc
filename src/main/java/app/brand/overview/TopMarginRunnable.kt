/*
 * Stores in the fragment's titleScrollOffset the sum of the AppBarLayout's total scroll range, the
 * title's top within its parent and the scroll view's top margin, for example 400 + 30 + 20 = 450.
 */
package app.brand.overview

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aihuo.R

class TopMarginRunnable(
    private val fragment: BrandOverViewFragment,
) : Runnable {
    override fun run() {
        // These values reflect real positions only after layout has run.
        fragment.titleScrollOffset = fragment.view!!.findViewById<AppBarLayout>(R.id.mAbl).totalScrollRange +
            fragment.view!!
                .findViewById<ConstraintLayout>(R.id.mClOverView)
                .findViewById<TextView>(R.id.mTvTitle)
                .top +
            (
                fragment.view!!.findViewById<NestedScrollView>(R.id.mNsv)
                    .layoutParams as ViewGroup.MarginLayoutParams
                ).topMargin
    }
}
