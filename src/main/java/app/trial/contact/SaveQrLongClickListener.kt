/*
 * Saves the contact screen's QR image to the gallery on a long press. If storage write permission
 * is granted, the image view's bitmap is saved and a success toast is shown. If it is not granted,
 * a toast sends the user to the app's permission settings when the platform says a rationale
 * should be shown. Otherwise the permission is requested under the activity's request code.
 */
package app.trial.contact

import android.Manifest.permission
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.util.ToastUtils
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity

internal class SaveQrLongClickListener(
    private val activity: ContractUsActivity
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bitmap =
                (activity.findViewById<ImageView>(R.id.ivWechatQR).drawable as BitmapDrawable).bitmap
            AppUtils.saveImageToGallery(activity, bitmap)
            ToastUtils.showToast(activity.resources.getString(R.string.qr_save_success))
        } else {
            // Runtime rationale only exists from Android M, so older versions skip this check and
            // go straight to the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(
                    permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(permission.WRITE_EXTERNAL_STORAGE),
                    ContractUsActivity.SAVE_IMAGE_REQUEST_CODE
                )
            }
        }
        // The long press counts as handled in every branch.
        return true
    }
}
