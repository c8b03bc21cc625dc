/*
 * Sends debug and error messages to the Android log under the tag AI-DATA, prefixed as
 * method(file:line) of the caller. Each call stores stack frame 1 in the shared fields and
 * buildMessage then reads them, so recordCaller must run first.
 */
package app.ui.statusbar

import android.util.Log

object DebugLog {
    lateinit var fileName: String
    lateinit var methodName: String
    var lastLineNumber: Int = 0
    var enabled = true
    fun d(message: String) {
        if (!enabled) return
        // Frame 0 is d itself, so frame 1 is the code that called d.
        recordCaller(Throwable().stackTrace)
        Log.d("AI-DATA", buildMessage(message))
    }

    fun e(message: String) {
        if (!enabled) return
        recordCaller(Throwable().stackTrace)
        Log.e("AI-DATA", buildMessage(message))
    }

    // 记录调用日志方法的位置（栈中下标 1）
    fun recordCaller(sElements: Array<StackTraceElement>) {
        fileName = sElements[1].fileName
        methodName = sElements[1].methodName
        lastLineNumber = sElements[1].lineNumber
    }

    fun buildMessage(message: String): String {
        return StringBuffer().append(methodName).append("(").append(fileName).append(":")
            .append(lastLineNumber).append(")").append(message).toString()
    }
}
