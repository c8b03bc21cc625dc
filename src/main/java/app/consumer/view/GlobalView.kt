/*
 * View contract filled by GlobalDataPresenter and the category observers. showGlobalData receives
 * the property key along with each list, and every list parameter accepts null.
 */
package app.consumer.view

import app.ui.activity.LoadingErrorView
import com.talravel.aihuo.mvp.home.model.bean.GlobalCategoryBean
import com.talravel.aihuo.mvp.home.model.bean.GlobalDataBean

interface GlobalView : LoadingErrorView {

    fun showNames(names: ArrayList<String>?)

    fun showGlobalData(propertKey: String, data: List<GlobalDataBean>?)

    fun showCategories(categories: ArrayList<GlobalCategoryBean>?)
}
