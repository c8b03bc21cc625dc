/*
 * Shows the customer-service contact screen, filling the phone, email and QR image from the user
 * info cached as JSON, with a fixed image URL when no QR URL is present. preInit pads the title
 * bar below the transparent status bar, and initListeners parses the cache, fills the views and
 * attaches dial, copy and long-press save listeners. A save request that needs permission returns
 * through onRequestPermissionsResult, which saves the QR view's bitmap to the gallery only when
 * request code 101 comes back with exactly one granted result.
 */
package com.talravel.aihuo.mvp.trial.view.activity

import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.statusbar.CacheManager
import app.ui.statusbar.GsonConfig
import app.ui.statusbar.StatusBarUtils
import app.trial.contact.CopyWechatListener
import app.trial.contact.DialPhoneListener
import app.trial.contact.SaveQrLongClickListener
import app.trial.contact.UserInfoTypeToken
import app.util.AppUtils
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseActivity
import com.talravel.aihuo.mvp.login.model.UserInfoBean
import com.talravel.aihuo.widget.titlebar.ZhiYiTitleBar

class ContractUsActivity : BaseActivity() {

    /**
     * Shown phone and email; they stay empty unless a user info bean was parsed from the cache.
     */
    var servicePhone = ""
    var serviceEmail = ""

    override fun preInit() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDarkStatusIcon(this)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // 标题栏顶部留出状态栏高度
        findViewById<ZhiYiTitleBar>(R.id.mClTitle).run {
            (layoutParams as? ViewGroup.MarginLayoutParams).run {
                // The safe cast leaves the margin untouched if the title bar's params are not
                // margin params.
                this?.topMargin = statusBarHeight
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_contract_us

    override fun initListeners() {
        // Delegated property backed by the cache key "user_info", defaulting to an empty string.
        val userInfoJson: String by CacheManager("user_info", "")
        val json = userInfoJson
        var userInfoBean: UserInfoBean? = null
        // A failed Gson parse throws a RuntimeException, which is caught and logged, leaving
        // userInfoBean null so the screen still renders with empty values.
        try {
            userInfoBean = GsonConfig.gson.fromJson<UserInfoBean>(json, UserInfoTypeToken().type)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // Inside this block, this is the possibly-null customerService, so the activity must be
        // named as this@ContractUsActivity.
        userInfoBean?.customerService.run {
            // With a parsed bean but no customerService, both values become empty strings; with no
            // bean they keep their current values.
            if (userInfoBean != null) {
                servicePhone = this?.mobile ?: ""
                serviceEmail = this?.email ?: ""
            }
            // 更新显示内容
            findViewById<TextView>(R.id.tvPhoneNumber).text = servicePhone
            findViewById<TextView>(R.id.tvWechatValue).text = serviceEmail

            // 加载客服图片，微信二维码
            val codeUrl = this?.codeUrl
                    ?: "https://zhiyi-image.oss-cn-hangzhou.aliyuncs.com/web/%E7%82%BC%E4%B8%B9%E7%82%89%E9%A6%96%E9%A1%B50628_slices/%E5%AE%A2%E6%9C%8D-%E6%A1%83%E5%AD%90.png"
            // Loading as a bitmap is what lets the permission callback read the view's drawable as
            // a BitmapDrawable.
            findViewById<ImageView>(R.id.ivWechatQR).also { iv ->
                Glide.with(this@ContractUsActivity).asBitmap().load(codeUrl).apply(RequestOptions()).into(iv)
            }
            findViewById<TextView>(R.id.tvPhoneNumber).setOnClickListener(DialPhoneListener(this@ContractUsActivity))
            findViewById<TextView>(R.id.tvWechatValue).setOnClickListener(CopyWechatListener(this@ContractUsActivity))
            findViewById<ImageView>(R.id.ivWechatQR).setOnLongClickListener(SaveQrLongClickListener(this@ContractUsActivity))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            SAVE_IMAGE_REQUEST_CODE -> {
                // Exactly one result is expected; an empty array, as from a cancelled request,
                // counts as denial and shows the failure toast.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val bitmap = (findViewById<ImageView>(R.id.ivWechatQR).drawable as BitmapDrawable).bitmap
                    AppUtils.saveImageToGallery(this@ContractUsActivity, bitmap)
                    ToastUtils.showToast(resources.getString(R.string.qr_save_success))
                } else {
                    ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
                }
            }
        }
    }

    companion object {
        const val SAVE_IMAGE_REQUEST_CODE = 101
    }
}
