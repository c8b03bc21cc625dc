/*
 * Collects a trial application, with job and company name text fields plus a single company type
 * chosen from a three-column grid, and shows the submit button as selected only when all three are
 * filled. The injected presenter is attached in initData, asked for company types in
 * onRequestData, and calls back into showCompanyTypes, showSubmitSuccess or openLogin. Input,
 * keyboard, contact, about, submit and logout handling are delegated to listener objects that
 * receive this activity. openLogin finishes every tracked activity and starts login in a fresh
 * task.
 */
package com.talravel.aihuo.mvp.trial.view.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.statusbar.KeyboardVisibilityListener
import app.ui.statusbar.StatusBarUtils
import app.overview.dialog.StatsOverviewDialog
import app.trial.contract.TrialView
import app.trial.presenter.TrialPresenterImpl
import app.trial.contact.AboutHuoDialogListener
import app.trial.contact.CompanyTypeItemClickListener
import app.trial.contact.KeyboardHeightListener
import app.trial.contact.OpenTrialContractListener
import app.trial.contact.OpenTrialLogoutListener
import app.trial.contact.SubmitClickListener
import app.trial.contact.TrialTextWatcher
import app.ui.tag.SelectableTextAdapter
import app.util.AppUtils
import app.util.ToastUtils
import app.ui.list.GridSpacingDecoration
import app.ui.dialog.MessageDialog
import com.talravel.aihuo.App
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseInjectActivity
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import com.talravel.aihuo.mvp.trial.model.CompanyTypeBean
import kotlinx.android.synthetic.main.activity_open_trial.*

class OpenTrialActivity : BaseInjectActivity<TrialPresenterImpl>(), TrialView {

    override fun openLogin() {
        App.instance.finishAll()
        Intent(this, LoginMainActivity::class.java).run {
            // Clearing the task means back from the login screen cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    }

    @JvmField
    var mAboutHuoDialog: StatsOverviewDialog? = null
    @JvmField
    var mLogoutDialog: MessageDialog? = null
    lateinit var mCompanyTypeAdapter: SelectableTextAdapter

    override fun initView() {
        // The presenter is only set after this injection, so attachView in initData depends on it
        // having run.
        buildActivityComponent().inject(this)
    }

    override fun initData() {
        presenter.attachView(this)
    }

    override fun preInit() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDarkStatusIcon(this)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // 标题栏顶部留出状态栏高度
        findViewById<ConstraintLayout>(R.id.mClTitle).run {
            (layoutParams as? ViewGroup.MarginLayoutParams).run {
                this?.topMargin = statusBarHeight
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_open_trial

    override fun initListeners() {
        // Created here because it is lateinit; updateConfirmButton and showCompanyTypes both read
        // it and would throw if called earlier.
        mCompanyTypeAdapter = SelectableTextAdapter(R.layout.adapter_trial_company_type)
        // 设置公司类型适配器
        mRvCompanySource.itemAnimator = null
        mRvCompanySource.addItemDecoration(GridSpacingDecoration(
                horizontalSpacing = AppUtils.dpToPx(26f)))
        // Three columns with 26dp horizontal spacing.
        mRvCompanySource.layoutManager = GridLayoutManager(this, 3)
        mRvCompanySource.adapter = mCompanyTypeAdapter

        mCompanyTypeAdapter.setOnItemClickListener(CompanyTypeItemClickListener(this@OpenTrialActivity))

        // 设置输入框监听器
        mEtJobs.addTextChangedListener(TrialTextWatcher(this))
        mEtCompanyName.addTextChangedListener(TrialTextWatcher(this))

        // 监听键盘弹出
        KeyboardVisibilityListener(window.decorView).run {
            listeners.add(KeyboardHeightListener(this@OpenTrialActivity))
        }

        // 联系客服
        mFlContactService.setOnClickListener(OpenTrialContractListener(this))
        mFlLearnZhiyi.setOnClickListener(AboutHuoDialogListener(this))
        // 提交申请
        mTvConfirm.setOnClickListener(SubmitClickListener(this))
        mLeftView.setOnClickListener(OpenTrialLogoutListener(this))
        // Sets the initial state; with both fields empty the button starts unselected.
        updateConfirmButton()
    }

    override fun onRequestData() {
        presenter.getCompanyTypes()
    }

    /**
     * 提交成功
     * */
    override fun showSubmitSuccess() {
        ToastUtils.showToast("已提交申请")
        finish()
    }

    /**
     * 根据输入内容更新提交按钮状态
     * */
    fun updateConfirmButton() {
        mTvConfirm.run {
            // Uses the selected state rather than enabled, so the button still receives clicks;
            // isNotBlank rejects input made only of spaces.
            isSelected =
                    mEtJobs.text.isNotBlank()
                            && mEtCompanyName.text.isNotBlank()
                            && mCompanyTypeAdapter.selectedText.isNotEmpty()
        }
    }

    /**
     * 加载公司类型选项
     * */
    override fun showCompanyTypes(companyTypes: MutableList<CompanyTypeBean>) {
        // Blank or null types are dropped, so input A, "", null, B gives the grid A and B;
        // setNewData replaces any earlier list.
        val companyTypeNames = companyTypes.filter { !it.companyType.isNullOrBlank() }.map { it.companyType }
        mCompanyTypeAdapter.setNewData(companyTypeNames)
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
