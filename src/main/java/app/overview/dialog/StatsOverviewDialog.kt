/*
 * Dialog fragment showing four statistics tiles with fixed texts. It is sized to a fixed share of
 * the screen height and closes when the user taps outside it.
 */
package app.overview.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.base.BaseDialogFragment
import com.talravel.aidata.common.BaseApp
import com.talravel.aihuo.R
import kotlinx.android.synthetic.main.dialog_stats_overview.*
import kotlinx.android.synthetic.main.dialog_stats_overview.view.*

class StatsOverviewDialog : BaseDialogFragment() {

    companion object {
        /**
         * Exposed as a static field so Java callers can read it.
         */
        @JvmField
        val defaultValue: Int = 0
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        dialog.window?.attributes?.apply {
            val heightPixels = (BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
                DisplayMetrics().also { defaultDisplay.getMetrics(it) }
            }.heightPixels
            // A fixed fraction of the display height, truncated to an int, so a 1920-pixel-tall
            // display gives 1383.
            height = (heightPixels * 0.72044337f).toInt()
        }
        dialog.setCanceledOnTouchOutside(true)
    }

    // The four tiles are children of mRvData that share the mTvNum/mTvName layout. The
    // ChildSpacingTask posted at the end runs later on the UI thread, after all four texts are
    // set.
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        mRvData.ll_left.also {
            it.mTvNum.text = "190+"
            it.mTvName.text = "行业覆盖"
        }

        mRvData.ll_center.also {
            it.mTvNum.text = "50000+"
            it.mTvName.text = "细分类目"
        }

        mRvData.ll_right.also {
            it.mTvNum.text = "500W+"
            it.mTvName.text = "全网店铺"
        }

        mRvData.ll_right2.also {
            it.mTvNum.text = "100亿+"
            it.mTvName.text = "全品类数据"
        }

        (mRvData as? ViewGroup)?.also { data ->
            data.post(ChildSpacingTask(this, data))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_stats_overview
    }

}
