/*
 * View contract for screens that display the data update time.
 */
package app.consumer.view

import app.ui.activity.LoadingErrorView
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean

interface BrandUpdateView : LoadingErrorView{

    fun showUpdateTime(updateTime: UpdateTimeBean?)
}
