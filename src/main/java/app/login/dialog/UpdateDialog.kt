/*
 * Shows an update prompt with the version title and description. refuseMode decides whether the
 * user can close it, and the update button hands off to MarketSelectListener.
 */
package app.login.dialog

import android.view.View
import android.view.ViewGroup
import app.ui.activity.BaseDialog
import app.util.AppUtils
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseActivity
import kotlinx.android.synthetic.main.dialog_update.view.*

class UpdateDialog(@JvmField var activity: BaseActivity, var versionName: String, var versionDesc: String, var refuseMode: Int, @JvmField var packageName: String) : BaseDialog(activity, R.layout.dialog_update) {

    init {
        // Width is the screen width less 56dp, which leaves a side margin; height wraps the
        // content.
        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dpToPx(56f)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Set in initView and read in show, so initView must run before show or this lateinit access
    // throws.
    lateinit var mContextView: View
    
    override fun initView(contextView: View) {
        this.mContextView = contextView
        contextView.mTvTitle.text = "V" + versionName + "版本更新啦"
        contextView.mTvTips.text = versionDesc
        if (refuseMode == 0) {//强制更新（不允许关闭）
            setCanceledOnTouchOutside(false)
            contextView.mTvRefuse.visibility = View.GONE
        } else {//点击背景区域可取消
            contextView.mTvRefuse.visibility = View.VISIBLE
            setCanceledOnTouchOutside(true)
            contextView.mTvRefuse.setOnClickListener(DialogCloseListener(this))
        }
        contextView.mTvUpdate.setOnClickListener(MarketSelectListener(this))
    }

    override fun show() {
        super.show()
        // Texts and close rules are applied again on every show because the fields are vars and
        // can change after creation. Here only refuseMode 1 makes the dialog closable, while
        // initView did so for any non-zero mode.
        mContextView.mTvTitle.text = "V" + versionName + "版本更新啦"
        mContextView.mTvTips.text = versionDesc
        if (refuseMode == 1) {//点击背景或者关闭按钮都可以
            mContextView.mTvRefuse.visibility = View.VISIBLE
            setCanceledOnTouchOutside(true)
            mContextView.mTvRefuse.setOnClickListener(DialogDismissListener(this))
        } else {
            setCanceledOnTouchOutside(false)
            mContextView.mTvRefuse.visibility = View.GONE
        }
    }

}
