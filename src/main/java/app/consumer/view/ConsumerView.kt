/*
 * View contract filled by ConsumerPresenter. Each list or overview method may receive null, which
 * the presenter sends after a failed request, while showKeyword always gets a non-null string.
 */
package app.consumer.view

import app.ui.activity.LoadingErrorView
import com.talravel.aihuo.mvp.home.model.bean.ConsumerDistributionBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOverViewInfoBean

interface ConsumerView : LoadingErrorView {

    fun showDistribution(distributions: List<ConsumerDistributionBean>?)

    fun showOverview(overview: ConsumerOverViewInfoBean?)

    fun showKeyword(keywords: String)

    fun showComments(comments: List<ConsumerOriginalCommentBean>?)
}
