/*
 * Singleton holding a log tag; its initializer creates a broadcast receiver that reads the
 * network_state int extra and logs a message for the values -1, 1 and 2, ignoring any other value.
 */
package com.talravel.aihuo.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

object NetworkUtils {
    val logTag: String = "NetworkUtils"

    init {
        //声明一个广播接收器
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.let {
                    // A missing extra yields the -1 default, so it logs the same as an explicit
                    // -1.
                    val state = it.getIntExtra("network_state",-1)
                    when(state){
                        -1 ->Log.i(logTag,"网络更改为 无网络  CURRENT_NETWORK_STATE =$state")
                        1 ->Log.i(logTag,"网络更改为 WIFI网络  CURRENT_NETWORK_STATE=$state")
                        2->Log.i(logTag,"网络更改为 移动网络  CURRENT_NETWORK_STATE =$state")
                        else -> {}
                    }
                }
            }
        }
    }
}
