/*
 * Loads global data per category, date and property key. Successful results are kept in an
 * in-memory map, so a repeated request is answered from it without calling the repository. Failed
 * responses are not stored, so the next call for the same key requests again.
 */
package app.consumer.presenter

import app.consumer.view.GlobalView
import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.ui.base.ApiObserver
import app.ui.base.BasePresenter
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aihuo.mvp.home.model.bean.GlobalDataBean

class GlobalDataPresenter(val mRepository: DataRepository) : BasePresenter<GlobalView>(), Callback {
    var cache: HashMap<String, ArrayList<GlobalDataBean>> = HashMap()

    fun loadGlobalData(categoryId: String, date: String, propertKey: String) {
        // The key is the plain concatenation, e.g. "c1" + "d1" + "p1" gives "c1d1p1".
        val cacheKey = categoryId + date + propertKey
        if (cache.containsKey(cacheKey)) {
            getView()?.showGlobalData(propertKey, cache[cacheKey])
        } else {
            mRepository.getGlobalData(categoryId, date, propertKey)
                    .compose(ResponseTransformer.INSTANCE)
                    .subscribeWith(GlobalDataObserver(cacheKey, propertKey, getView()))
                    .also { addDisposable(it) }
        }
    }

    /**
     * 获取数据观察者
     */
    inner class GlobalDataObserver(private val cacheKey: String, private val propertKey: String, view: GlobalView?)
        : ApiObserver<BaseListResponse<GlobalDataBean>>(view, needLoading = false) {

        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onSuccess(mData: BaseListResponse<GlobalDataBean>) {
            if (mData.success == true) {
                // A null result is stored as an empty list, so later hits for this key show an
                // empty list although this first call passes null.
                cache.put(cacheKey, mData.result ?: arrayListOf())
                getView()?.showGlobalData(propertKey, mData.result)
            } else {
                getView()?.showErrorMessage(mData.errorDesc)
                getView()?.showGlobalData(propertKey, null)
            }
        }

    }
}
