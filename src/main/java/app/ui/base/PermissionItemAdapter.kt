/*
 * List adapter that shows a title and an explanation for each requested permission string. Some
 * rows look at the whole data list. Storage read and write collapse into one visible row, and the
 * camera text changes when location is also requested.
 */
package app.ui.base

import android.Manifest
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aihuo.R

class PermissionItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_permission_tips, null) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        // Reset on every bind because rows are recycled; a row hidden for READ_EXTERNAL_STORAGE
        // would otherwise stay hidden when reused. Permissions not matched below keep whatever
        // title and detail the row already holds.
        helper.itemView.findViewById<LinearLayout>(R.id.mLlContent).visibility = View.VISIBLE
        when (item) {
            "android.permission.WRITE_EXTERNAL_STORAGE" -> {
                // With both storage permissions in the list, this row carries the combined
                // read/write title, and the READ row hides itself.
                if (mData.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "读取/写入外置存储"
                } else {
                    helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "写入外置存储"
                }
                helper.itemView.findViewById<TextView>(R.id.mTvDetail).text =
                    "允许App读取存储中的图片、文件信息，主要用于帮助您上传文件、在本地记录崩溃日志信息(如有)功能；\n允许App写入/下载/保存/修改/删除图片、文件、崩溃日志信息，主要用于实现相关图片下载功能。"
            }

            "android.permission.READ_EXTERNAL_STORAGE" -> {
                if (mData.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Hidden because the WRITE row already covers reading, so the list [READ,
                    // WRITE] shows one row.
                    helper.itemView.findViewById<LinearLayout>(R.id.mLlContent).visibility = View.GONE
                } else {
                    helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "读取外置存储"
                    helper.itemView.findViewById<TextView>(R.id.mTvDetail).text =
                        "允许App读取存储中的图片、文件信息，主要用于帮助您上传文件、在本地记录崩溃日志信息(如有)功能；\n允许App写入/下载/保存/修改/删除图片、文件、崩溃日志信息，主要用于实现相关图片下载功能。"
                }
            }

            "android.permission.ACCESS_COARSE_LOCATION" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "模糊定位"
                helper.itemView.findViewById<TextView>(R.id.mTvDetail).text = "在使用扫一扫电脑端登陆时，为了你电脑端的账号安全，" +
                        "我们将请求获取你的粗略位置，和你在电脑端保存的位置进行匹配，确保是你本人在登陆电脑端。"
            }

            Manifest.permission.CAMERA -> {
                helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "相机"
                // When location is also requested, the camera is explained as part of scanning a
                // QR code to log in on a desktop. Otherwise it is explained as used for avatars,
                // image uploads and image recognition.
                if (mData.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    helper.itemView.findViewById<TextView>(R.id.mTvDetail).text =
                        "在使用扫一扫电脑端登陆时，为了你电脑端的账号安全，我们将请求获取你的相机权限，扫描你在电脑端使用的二维码，结合定位权限，确保是你本人在登陆电脑端。"
                } else {
                    helper.itemView.findViewById<TextView>(R.id.mTvDetail).text = "实现设置/更换头像功能，上传款式和样衣图片，以及使用识图功能。"
                }
            }
        }
    }
}
