/*
 * Helpers for status bar colour and icon appearance. Colours can be darkened toward black first.
 * On Lollipop and later the window's own status bar colour is set. Older versions get a
 * translucent bar, with a coloured view of status-bar height added to the decor view and the
 * content pushed below it. Dark icons are requested through vendor window flags found by
 * reflection and through the platform light-status-bar flag.
 */
package app.ui.statusbar

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.talravel.aidata.common.R

object StatusBarUtils {
    /**
     * 取代状态栏id
     */
    val fakeStatusBarId: Int
        get() = R.id.statusbarutil_fake_status_bar_view

    /**
     * 将颜色按alpha与黑色混合
     *
     * @param color 原颜色
     * @param alpha 黑色的透明度(0-255)
     * @return 混合后的颜色
     */
    fun blendColor(color: Int, alpha: Int): Int {
        // Alpha 0 returns the colour untouched, including its alpha byte. Every other path returns
        // a fully opaque colour, since -0x1000000 is 0xFF000000.
        if (alpha == 0) return color
        // Each channel is scaled by 1 - alpha/255 and rounded. Example: 0xFF808080 with alpha 128
        // gives 128 × 0.498 ≈ 63.75, rounded to 64, so 0xFF404040. Alpha 255 gives black.
        val inverseRatio = 1 - alpha / 255f
        val r = ((color shr 16 and 0xff) * inverseRatio).toDouble()
        val g = ((color shr 8 and 0xff) * inverseRatio).toDouble()
        val b = ((color and 0xff) * inverseRatio).toDouble()
        return -0x1000000 or ((r + 0.5).toInt() shl 16) or ((g + 0.5).toInt() shl 8) or (b + 0.5).toInt()
    }

    /**
     * 获取状态栏高度
     *
     * Get the height of the status bar.
     */
    fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's status_bar_height dimension by name, so the value follows the
        // device's own resources.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 设置状态栏颜色,并且与半透明view整合
     */
    fun setStatusBarColor(
        activity: Activity, statusColor: Int,
        blendAlpha: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不混合时使用深色状态栏图标
            if (blendAlpha == 0) {
                // Replaces any existing system UI visibility flags rather than adding to them.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // System bar background drawing must be on and translucency off, or statusBarColor has
            // no effect.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.statusBarColor = blendColor(statusColor, blendAlpha)
        } else {
            // Android 4.4才能使用这个方法
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = activity.window.decorView as ViewGroup
            var fakeStatusBarView =
                decorView.findViewById<View>(fakeStatusBarId)
            // The fake bar is found by its fixed id, so repeated calls recolour and re-show one
            // view instead of stacking new ones.
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.visibility == View.GONE) {
                    fakeStatusBarView.visibility = View.VISIBLE
                }
                fakeStatusBarView.setBackgroundColor(blendColor(statusColor, blendAlpha))
            } else {
                fakeStatusBarView = View(activity)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)
                )
                fakeStatusBarView.setBackgroundColor(blendColor(statusColor, blendAlpha))
                fakeStatusBarView.layoutParams = lp
                fakeStatusBarView.id = fakeStatusBarId
                decorView.addView(fakeStatusBarView)
            }

            // 处理标题栏，状态栏可显示
            val rootView = activity.findViewById<View>(android.R.id.content) as ViewGroup
            // With a translucent bar, content would draw under it. fitsSystemWindows pads each
            // top-level content group below the bar, and clipToPadding keeps drawing out of that
            // padding.
            val children = rootView.childCount
            var i = 0
            while (i < children) {
                val child = rootView.getChildAt(i)
                if (child is ViewGroup) {
                    child.fitsSystemWindows = true
                    child.clipToPadding = true
                }
                i++
            }
        }
    }

    /**
     * 修改状态栏为全透明
     *
     * @param activity
     */
    fun setTransparentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A transparent colour plus layout-fullscreen lets content draw behind the status bar.
            // These flags replace any set before.
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * 设置状态栏字体图标为深色（MIUI、魅族及系统API）
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setDarkStatusIcon(activity: Activity) {
        val window = activity.window
        // Each attempt sits in its own try, so a class, field or method absent on one system does
        // not stop the others.
        val clazz: Class<*> = window.javaClass
        try {
            var darkModeFlag: Int
            // First vendor path: reads a dark-mode extra flag and passes it as both value and mask
            // to the window's setExtraFlags.
            val miuiLayoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = miuiLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            darkModeFlag = field.getInt(miuiLayoutParams)
            val setExtraFlags = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            setExtraFlags.invoke(window, darkModeFlag, darkModeFlag)
        } catch (ignored: Exception) {
        }

        // 魅族
        try {
            val attributes = window.attributes
            // Second vendor path: ORs a dark-icon flag into a vendor flags field of the layout
            // params, then writes the params back so the window applies them.
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            meizuFlags.setInt(attributes, darkFlag.getInt(null) or meizuFlags.getInt(attributes))
            window.attributes = attributes
        } catch (ignored: Exception) {
        }

        // @TargetApi only silences lint, so this runtime check is what guards the API 23 flag. It
        // also replaces existing flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
