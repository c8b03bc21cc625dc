/*
 * Phone-and-code login screen. initView builds the LoginPresenter from the injected data
 * repository, and initData attaches this activity to it. The results then arrive through show and
 * hide, which go to HomeActivity or OpenTrialActivity and close this screen. initListeners shows
 * the privacy prompt on first launch, posts the keyboard request, wires watchers and click
 * listeners that are handed this activity, and builds the clickable agreement line. counting,
 * agreementChecked, the timer and the dialogs are public fields, so any of those listeners can
 * read and change them.
 */
package com.talravel.aihuo.mvp.login.view.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.lifecycle.callback.VisibilityCallback
import app.ui.statusbar.PreferenceProperty
import app.ui.statusbar.StatusBarUtils
import app.login.observer.LoginPresenter
import app.login.dialog.AgreementDialog
import app.login.dialog.PrivacyExitDialog
import app.login.dialog.PrivacyPolicyDialog
import app.overview.dialog.StatsOverviewDialog
import app.login.listener.AgreeToggleClickListener
import app.login.listener.CodeTextWatcher
import app.login.listener.GetCodeClickListener
import app.login.listener.LoginClickListener
import app.login.listener.LoginTouchListener
import app.login.listener.PhoneTextWatcher
import app.login.listener.PrivacyDialogClickListener
import app.login.listener.PrivacyPolicySpan
import app.login.listener.PrivacyPromptCallback
import app.login.listener.UserAgreementSpan
import app.util.AppUtils
import app.util.ShowKeyboardRunnable
import app.util.ToastUtils
import app.text.SpannableBuilder
import app.util.startActivity
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aihuo.App
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseInjectActivity
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity
import kotlinx.android.synthetic.main.activity_login.*

class LoginMainActivity : BaseInjectActivity<LoginPresenter>() , VisibilityCallback {
    override fun getLayoutId() = R.layout.activity_login
    // While counting is true, updateGetCodeButton keeps the get-code button disabled whatever
    // phone number is typed.
    var counting = false//防止重复获取验证码
    // @JvmField exposes agreementChecked as a plain field with no getter or setter.
    @JvmField
    var agreementChecked = false


    companion object {

        /**
         * Creates the StatsOverviewDialog only the first time it is needed and reuses it on later
         * calls, showing it under the tag AboutHuoDialogFragment.
         */
        fun showAboutDialog(activity: LoginMainActivity) {
            if (activity.aboutDialog == null) {
                activity.aboutDialog = StatsOverviewDialog()
            }
            activity.aboutDialog?.showDialog(activity.supportFragmentManager, "AboutHuoDialogFragment")

        }
    }

    // initData uses the presenter assigned here, so initView must have run before initData.
    override fun initView() {
        val inject = buildActivityComponent()
        val apiComponent = inject.apiComponent;
        val dataRepository = apiComponent.getDataRepository();

        presenter = LoginPresenter(dataRepository)

    }
    // show and hide both finish this screen after calling startActivity, so back does not return to login.
    override fun show() {
          
       startActivity(HomeActivity::class.java)
        finish()
    }

    override fun initData() {
        presenter.attachView(this);
    }

    override fun preInit() {
        //沉浸式状态栏，黑色状态栏图标
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDarkStatusIcon(this)
    }

    override fun hide() {
        startActivity(OpenTrialActivity::class.java)
        finish()
    }

  


    // Cancelled in onDestroy; null means no countdown has been started.
    var countDownTimer: CountDownTimer? = null

    var agreementDialog: PrivacyPolicyDialog? = null
    var guideDialog: PrivacyExitDialog? = null
    // Exposed as a plain field, like agreementChecked.
    @JvmField
    var tipsDialog: AgreementDialog? = null
    var aboutDialog: StatsOverviewDialog? =null


    override fun initListeners() {
        //尚未同意隐私协议时弹出协议弹窗
        val firstInstallAgreeProperty = PreferenceProperty("is_first_install_agree","")
        var isFirstInstallAgree: String by firstInstallAgreeProperty;

        // An empty stored value means the user has not agreed yet. The dialog is created only
        // once, and PrivacyPromptCallback receives the same property object, so it works on the
        // same key.
        if (isFirstInstallAgree.isEmpty()) {
            if (agreementDialog == null) {
                agreementDialog = PrivacyPolicyDialog(
                    this, this,
                    PrivacyPromptCallback(this, firstInstallAgreeProperty)
                )
            }
            agreementDialog?.show()
        } else {
            // The key is used exactly as written, including its final comma. The flag is set to
            // true only if it is still false.
            var privacyGuide:Boolean by PreferenceProperty("guide_AGREE_PRIVACY_POLICY,",false)
            if(!privacyGuide){
                privacyGuide = true
            }
        }

        //延迟弹出软键盘
        val editText: CloseEditText = findViewById(R.id.mEtPhone)
        Log.d("openKeyboard","1")
       // Puts ShowKeyboardRunnable on the decor view's queue to run 200 ms later, instead of
       // running it during setup.
       window.decorView.postDelayed(ShowKeyboardRunnable(this,editText),200)
        
        // Both buttons are updated once before the watchers are attached, so they start out
        // matching the fields' current text; for example, both are disabled when the fields are
        // empty.
        updateGetCodeButton()
        updateLoginButton()
        mEtPhone.addTextChangedListener(PhoneTextWatcher(this))
        mEtCode.addTextChangedListener(CodeTextWatcher(this))
        mTvGetCode.setOnClickListener(GetCodeClickListener(this))
        mViewSelected.setOnClickListener(AgreeToggleClickListener(this
      ))
        mTvLogin.setOnClickListener(LoginClickListener(this))

        mViewTipsClick.setOnClickListener(PrivacyDialogClickListener(this))

        mBottomView.setOnTouchListener(LoginTouchListener(this))

        // The agreement line is plain text joined with two clickable spans in the link colour. The
        // LinkMovementMethod set below is what lets those spans receive taps, and the transparent
        // highlight hides the press colour.
        val builder = SpannableBuilder()

        builder.append("我已阅读及同意")
        builder.appendClickable(
            "《用户服务协议》",
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_3562fa)),
            UserAgreementSpan(this)
        )
        builder.append("和")
        builder.appendClickable(
            "《隐私协议》",
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_3562fa)),
            PrivacyPolicySpan(this)
        )
        
        mTvPrivacyAgreement.movementMethod = LinkMovementMethod.getInstance()
        mTvPrivacyAgreement.highlightColor = Color.TRANSPARENT
        mTvPrivacyAgreement.text = builder

    }

    /**
     * 调整loadingView的上边距
     */
    override fun refreshLoadingView() {
        super.refreshLoadingView()

        // loadingView must be non-null and its layout params must be LinearLayout.LayoutParams;
        // otherwise this cast throws.
        val viewGroup = loadingView;//找到loadingView进行重新布局
        val layoutParams = viewGroup?.layoutParams as LinearLayout.LayoutParams;
        //控制loadingView与上方内容之间的距离
        layoutParams.topMargin = AppUtils.dpToPx(148f);
    }


    /**
     * 更改获取验证码按钮状态
     */
    fun updateGetCodeButton() {
        // Enabled only for exactly 11 non-blank characters while no countdown is running. For
        // example, 11 digits with counting false enables it, while 10 digits, or counting true,
        // disables it.
        val phone = mEtPhone.text;
        mTvGetCode.isEnabled =
            (phone != null && !phone.isNullOrBlank()
                && phone.length == 11 && !counting
                )
    }

    /**
     * 更改登录按钮状态
     */
    fun updateLoginButton() {
        // Needs the same 11-character phone number and a code of at least 6 characters; a
        // 5-character code keeps login disabled. agreementChecked plays no part in this check.
        val phone = mEtPhone.text
        val code = mEtCode.text
        
        mTvLogin.isEnabled =
            (phone != null && !phone.isNullOrBlank()
                && phone.length == 11 && code.length >= 6
                )
    }

  

    override fun onDestroy() {
        // Cancelling the timer first stops any further ticks. The activity is then removed from
        // the app through removeActivity before the base class finishes destruction.
        countDownTimer?.cancel()
        App.instance.removeActivity(this)
        super.onDestroy()
    }

    // A null message shows nothing. The toast is built on ToastUtils.context, not on this
    // activity.
    override fun showErrorMessage(msg: String?) {
        if (msg != null) {
            val toast = Toast.makeText(ToastUtils.context, msg, Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
