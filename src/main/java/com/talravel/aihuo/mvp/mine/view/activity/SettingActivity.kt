/*
 * Settings screen that creates a MinePresenter in initView and attaches itself as its VersionView
 * in initData. In preInit it moves the title below the status bar and gives each settings row its
 * click listener. Version results come back through onVersionInfoLoaded, which either shows a
 * toast or opens an update dialog.
 */
package com.talravel.aihuo.mvp.mine.view.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.ui.statusbar.StatusBarUtils
import app.login.dialog.UpdateDialog
import app.mine.view.VersionView
import app.mine.presenter.MinePresenter
import app.mine.setting.listeners.CacheDialogListener
import app.mine.setting.listeners.LogoutClickListener
import app.mine.setting.listeners.PrivacyPolicyClickListener
import app.mine.setting.listeners.VersionCheckListener
import app.util.AppUtils
import app.util.ToastUtils
import app.ui.dialog.MessageDialog
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseInjectActivity
import com.talravel.aihuo.mvp.mine.model.VersionInfoBean
import kotlinx.android.synthetic.main.mine_activity_setting.*
import java.util.Objects

class SettingActivity : BaseInjectActivity<MinePresenter>(), VersionView {

    private var downloadUrl = ""

    /**
     * A null bean is ignored: no toast and no dialog.
     */
    override fun onVersionInfoLoaded(bean: VersionInfoBean?) {

        bean?.let {
            val status = bean.status
            //已经是新版本了
            if ((status ?: 0) == STATUS_LATEST) {
                ToastUtils.showToast(getString(R.string.current_new))
            } else {
                // Any status other than 0 or null opens the dialog; null strings become empty.
                val updateDialog = UpdateDialog(
                    this,
                    bean.lastAppVersion ?: "",
                    bean.versionDesc ?: "",
                    bean.status ?: 0,
                    downloadUrl
                )
                updateDialog.show()
            }
        }
    }


    @JvmField
    var mLogoutDialog: MessageDialog? = null

    /**
     * 0 lets the version row send a check.
     */
    @JvmField
    var mCheckVersionState = 0

    companion object {
        /**
         * This is the only status that means no update is needed. onVersionInfoLoaded compares the
         * status against it after turning null into 0.
         */
        const val STATUS_LATEST = 0  //已经是最新版本
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_setting
    }

    override fun initView() {
        // requireNonNull throws a NullPointerException with this message if the repository comes
        // back null.
        presenter = MinePresenter(
            Objects.requireNonNull(
                buildActivityComponent().appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
    }

    override fun initData() {
        // This uses the presenter created in initView, so initView must have run first.
        presenter.attachView(this)
    }

    @SuppressLint("SetTextI18n")
    override fun preInit() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDarkStatusIcon(this)
        // The status bar is transparent, so the content draws under it. The title's top margin is
        // therefore set to the bar height. If the layout params are not MarginLayoutParams, they
        // are left unchanged.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        mClTitle.apply {
            val params = layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin = statusBarHeight
            }
        }
        // The package row is hidden and gets no click listener.
        clPackage.visibility = View.GONE
        clPrivatePolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        // One version name feeds both the label and the check listener. For example, 1.2.0 is
        // shown as v1.2.0.
        val versionName = AppUtils.getVersionName(this)
        tvVersion.text = "v$versionName"
        clVersion.setOnClickListener(VersionCheckListener(this, versionName))
        clLogout.setOnClickListener(LogoutClickListener(this))
        clCloseAccount.setOnClickListener(CacheDialogListener(this))
    }
}
