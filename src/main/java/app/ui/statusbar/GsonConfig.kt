/*
 * Holds one shared default Gson instance for the app to reuse.
 */
package app.ui.statusbar

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonConfig {

    var gson: Gson = Gson()

    init {
        // 构建一个序列化 null 的实例，结果未被使用
        GsonBuilder().serializeNulls().create()
    }
}
