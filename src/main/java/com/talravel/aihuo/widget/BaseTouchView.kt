/*
 * Touch-catching view: a press that starts within 4 seconds of ToastUtils.toastStartTime cancels
 * the stored toast and is consumed, while every other event returns false without going through
 * View's own dispatch.
 */
package com.talravel.aihuo.widget

import app.ui.statusbar.DebugLog
import app.util.ToastUtils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

class BaseTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only presses are checked; e.g. a toast start of 10,000 ms and a press at 13,500 ms gives
        // 3,500 < 4,000, so the toast is cancelled.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            DebugLog.d("${System.currentTimeMillis()}- ${ToastUtils.toastStartTime}" + " =${(System.currentTimeMillis() - ToastUtils.toastStartTime) < 4000L} " )

            //提示显示后4秒内按下则取消提示并拦截事件
            if (System.currentTimeMillis() - ToastUtils.toastStartTime < 4000L) {
                Log.d("dispatchTouchEvent", "suc");
                ToastUtils.toast!!.cancel()

                return true
            }
            else Log.d("dispatchTouchEvent", "fault");
        }

        return false
    }
}
