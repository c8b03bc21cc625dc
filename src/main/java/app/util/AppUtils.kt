/*
 * Holds the application Context for static helpers that need resources, and offers unit
 * conversion, screen and version lookups, number formatting and saving a Bitmap to the shared
 * image collection. init must run before any helper touches context, or the lateinit read throws
 * UninitializedPropertyAccessException; getScreenWidth goes through BaseApp instead.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import app.ui.statusbar.NumberFormatter
import app.ui.statusbar.SpanFormatter
import com.talravel.aidata.common.BaseApp
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("StaticFieldLeak")
object AppUtils {
    lateinit var context: Context
        private set

    private val handler = Handler(Looper.getMainLooper())

    /** A number string in 万/亿 form with the unit character shrunk by textProportion; other text as it is. */
    fun getNumberShowTextBigSmall(number: String, textProportion: Float): CharSequence =
        if (number.toDoubleOrNull() == null) number
        else SpanFormatter.applyUnitSpan(NumberFormatter.formatCompactAny(number), textProportion)

    /**
     * applyDimension multiplies by the display density and toInt truncates, so 10dp at density
     * 2.75 gives 27.5, returned as 27.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, context.resources.displayMetrics
        ).toInt()
    }

    fun getColorCompat(color: Int) = context.resources.getColor(color)

    /**
     * The object keeps this Context for the whole process, so passing an Activity keeps that
     * Activity reachable.
     */
    fun init(context: Context) {
        AppUtils.context = context
        Thread.currentThread()
    }
    fun getScreenWidth(): Int {
        val wm = BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }
    /**
     * Returns an empty string when the package lookup throws NameNotFoundException.
     */
    fun getVersionName(context: Context): String? {
        var verName: String = ""
        try {
            val pm: PackageManager = context.packageManager
            val packageName = context.packageName
            verName = pm.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    /**
     * 保存图片到相册
     */
    @SuppressLint("SimpleDateFormat")
    fun saveImageToGallery(context: Context, image: Bitmap) {
        // One timestamp feeds both the file name and the MediaStore dates, so they agree.
        val now = System.currentTimeMillis()
        val hasAlpha = image.hasAlpha()
        val date = Date(now)
        val format = SimpleDateFormat("yyyyMMdd-HHmmss")
        val nowString = format.format(date)
        // Bitmaps with alpha are saved as PNG to keep transparency and all others as JPEG; the
        // extension, MIME type and compress format below all follow this one flag.
        val filename = String.format(if (hasAlpha) "shopdata_%s.png" else "shopdata_%s.jpg", nowString)
        // 通过ContenResolver 添加图片到相册
        val values = ContentValues()
        // RELATIVE_PATH puts the file in a shopdata folder under Pictures; below API 30 it is not
        // set.
        if (Build.VERSION.SDK_INT >= 30) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "shopdata")
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
        values.put(MediaStore.Images.Media.MIME_TYPE, if (hasAlpha) "image/png" else "image/jpeg")
        // MediaStore date columns are in seconds, hence the division of the millisecond clock.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
        val resolver = context.contentResolver
        val insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (insertUri == null) {
            Log.e("saveImageToGallery2","Uri=null")
            return
        }
        var os: OutputStream? = null
        try {
            os = resolver.openOutputStream(insertUri)
            val compressFormat = if (hasAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            // Quality 100 matters only for JPEG, since PNG is lossless and ignores it.
            image.compress(compressFormat, 100, os)
        } catch (e: IOException) {
            e.printStackTrace()
            // On a write failure the row that was just inserted is removed, only on API 30 and
            // above.
            if (Build.VERSION.SDK_INT >= 30) {
                resolver.delete(insertUri, null)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
