/*
 * Reroutes a request to another base address, chosen by its BaseUrlName header or by BaseUrlType
 * web, before handing it to the wrapped Call.Factory. Requests with neither header, or with a
 * blank name, pass through untouched.
 */
package app.util

import android.util.Log
import app.di.module.TaggedCallFactory
import app.network.api.ApiServiceHolder
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Subclasses must also be a TaggedCallFactory, or the cast below throws ClassCastException.
 */
abstract class BaseUrlCallFactory(private val delegate: Call.Factory) : Call.Factory {

    override fun newCall(request: Request): Call {
        //获取请求头，新的BaseUrl的标识
        var baseUrlName = request.header("BaseUrlName")
        // An explicit BaseUrlName wins; the web type fills it in only when it is absent, picking
        // one of two hosts by ApiServiceHolder.httpType.
        if (baseUrlName == null &&  request.header("BaseUrlType") == "web"){
            baseUrlName = if (ApiServiceHolder.httpType == 2)
                "https://www.shopdata.example/"
            else
                "http://ui-shopdata-home-gray.shopdata.example/"
        }
        //当baseUrlName为null或者空字符串时，不进行BaseUrl修改
        if (baseUrlName == null || baseUrlName.isBlank()) {
            return delegate.newCall(request)
        }
        //当baseUrlName存在时，根据新的baseUrlName获取新的url
        (this as TaggedCallFactory).let { factory ->
            Log.d("baseUrlName", baseUrlName)
            val url = request.url().toString()
            // Replaces every case-sensitive occurrence of the factory's tag in the full URL; if
            // the result does not parse, HttpUrl.parse gives null and the original request is sent
            // instead.
            HttpUrl.parse(url.replace(factory.tag, baseUrlName, false))
        }?.run {
            //根据新的新的url以及方法重新创建一个新的request对象
            return request.newBuilder().url(this).build().run {
                delegate.newCall(this)
            }
        } ?: run { //如果解析新的url=null，则直接按照原请求头发送
            Log.w("RetrofitFactory", "getNewUrl() return null when baseUrlName==$baseUrlName")
            return delegate.newCall(request)
        }
    }
}
