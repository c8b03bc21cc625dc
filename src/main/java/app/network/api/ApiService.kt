/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to one path with its
 * query or body parameters, and returns an RxJava Flowable that makes the call only when
 * subscribed. Single-object replies are wrapped in BaseResponse and list replies in
 * BaseListResponse, so callers unwrap the matching type. Paths start with a slash, which Retrofit
 * resolves against the host root, so any path in the base URL is dropped. The host itself can
 * still be swapped per request by BaseUrlCallFactory.
 */
package app.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.brand.model.BrandDataTrendBean
import com.talravel.aihuo.mvp.brand.model.BrandOverViewBean
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerCategoryBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerDistributionBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOverViewInfoBean
import com.talravel.aihuo.mvp.home.model.bean.GlobalCategoryBean
import com.talravel.aihuo.mvp.home.model.bean.GlobalDataBean
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean
import com.talravel.aihuo.mvp.industry.model.MarketOverViewBean
import com.talravel.aihuo.mvp.industry.model.SaleTrendBean
import com.talravel.aihuo.mvp.industry.model.SubCategoryRankBean
import com.talravel.aihuo.mvp.login.model.LoginResultBean
import com.talravel.aihuo.mvp.login.model.UserInfoBean
import com.talravel.aihuo.mvp.mine.model.VersionInfoBean
import com.talravel.aihuo.mvp.shop.model.ShopDataTrendBean
import com.talravel.aihuo.mvp.shop.model.ShopOverViewBean
import com.talravel.aihuo.mvp.trial.model.CompanyTypeBean
import com.talravel.aihuo.mvp.trial.model.OpenTrialBean
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * Phone and code travel as query parameters of a GET, so both appear in the request URL.
     */
    @GET("/sso-auth/auth/mobile-phone-code-login")
    fun loginByPhoneCode(@Query("phone") phone: String, @Query("code") code: String): Flowable<BaseResponse<LoginResultBean>>

    @GET("/huo1818-oltp/app/user/user-info")
    fun getUserInfo(): Flowable<BaseResponse<UserInfoBean>>

    @GET("/huo1818-olap/app/brand/sale-trend")
    fun getBrandSaleTrend(@Query("brand") brand: String): Flowable<BaseListResponse<BrandDataTrendBean>>

    /**
     * The Kotlin parameter statisticalCycle is sent under the query name date, because Retrofit
     * uses the annotation value and not the parameter name.
     */
    @GET("/huo1818-olap/app/brand/info")
    fun getBrandInfo(@Query("date") statisticalCycle: String, @Query("brand") brand: String): Flowable<BaseResponse<BrandOverViewBean>>

    /**
     * Date range and shop are three separate query parameters, and their format is left to the
     * caller.
     */
    @GET("/huo1818-olap/app/shop/sale-trend")
    fun getShopSaleTrend(@Query("startDate") startDate: String,
                         @Query("endDate") endDate: String,
                         @Query("shopId") shopId: String): Flowable<BaseResponse<ShopDataTrendBean>>

    @GET("/huo1818-olap/app/shop/base-info")
    fun getShopBaseInfo(@Query("shopId") shopId: String): Flowable<BaseResponse<ShopOverViewBean>>

    /**
     * Wrapped by DataRepository.getUpdateTime, which passes its type argument straight through.
     */
    @GET("/huo1818-olap/app/etl/data-time")
    fun getEtlDataTime(@Query("type") type: String): Flowable<BaseResponse<UpdateTimeBean>>

    @GET("/huo1818-olap/app/industry/sale-trend")
    fun getIndustrySaleTrend(@Query("startDate") startDate: String,
                             @Query("endDate") endDate: String,
                             @Query("categoryId") categoryId: String): Flowable<BaseResponse<SaleTrendBean>>

    @GET("/huo1818-olap/app/industry/focus-info")
    fun getIndustryFocusInfo(@Query("date") date: String, @Query("categoryId") categoryId: String): Flowable<BaseResponse<MarketOverViewBean>>

    @GET("/huo1818-olap/app/industry/sub-category-rank")
    fun getSubCategoryRank(@Query("date") date: String, @Query("categoryId") categoryId: String): Flowable<BaseListResponse<SubCategoryRankBean>>

    @GET("/huo1818-olap/app/industry-tag/category-list")
    fun getIndustryCategoryList(): Flowable<BaseListResponse<GlobalCategoryBean>>

    /**
     * Parameter names here differ from the query names: statisticalCycle is sent as categoryId and
     * filter as propertyKey, matching the order in which DataRepository.getGlobalData passes them.
     */
    @GET("/huo1818-olap/app/industry-tag/analyse")
    fun getIndustryTagAnalyse(@Query("categoryId") statisticalCycle: String,
                              @Query("date") date: String,
                              @Query("propertyKey") filter: String): Flowable<BaseListResponse<GlobalDataBean>>
    @GET("/huo1818-olap/app/consumer/category-list")
    fun getConsumerCategoryList(): Flowable<BaseListResponse<ConsumerCategoryBean>>

    /**
     * QueryMap endpoints send every entry of the map as a query parameter, so required keys are
     * not checked here and must come from the caller.
     */
    @GET("/huo1818-olap/app/consumer/overview")
    fun getConsumerOverview(@QueryMap param: Map<String, String>): Flowable<BaseResponse<ConsumerOverViewInfoBean>>

    @GET("/huo1818-olap/app/consumer/comment-content")
    fun getConsumerCommentContent(@QueryMap param: Map<String, String>): Flowable<BaseListResponse<ConsumerOriginalCommentBean>>

    @GET("/huo1818-olap/app/consumer/distribution")
    fun getConsumerDistribution(@QueryMap param: Map<String, String>): Flowable<BaseListResponse<ConsumerDistributionBean>>

    /**
     * Returns plain strings rather than beans, one per list element.
     */
    @GET("/huo1818-olap/app/industry-tag/selector-analyse-list")
    fun getSelectorAnalyseList(@Query("categoryId") categoryId: String): Flowable<BaseListResponse<String>>

    /**
     * The argument named status is sent as monitorType.
     */
    @GET("/huo1818-oltp/app/monitor/monitor-list")
    fun getMonitorList(@Query("monitorType") status: String): Flowable<BaseListResponse<MonitorListBean>>

    @GET("/sso-auth/sms/send-login-code")
    fun sendLoginCode(@Query("phone") phone: String): Flowable<BaseResponse<String>>

    /**
     * Sends the caller's version string as appVersion.
     */
    @GET("/huo1818-oltp/app/version/update")
    fun getVersionUpdate(@Query("appVersion") appVersion: String): Flowable<BaseResponse<VersionInfoBean>>

    /***********************关于开通服务模块*****************************/
    @GET("/huo1818-oltp/app/user/need-trial")
    fun needTrial(): Flowable<BaseResponse<Boolean>>
    @GET("/huo1818-oltp/app/user/get-company-type")
    fun getCompanyType(): Flowable<BaseListResponse<CompanyTypeBean>>

    /**
     * The only POST here: the caller builds the RequestBody, including its media type, and
     * Retrofit sends it as is.
     */
    @POST("/huo1818-oltp/app/user/apply-free-trial")
    fun applyFreeTrial(@Body requestBody: RequestBody): Flowable<BaseResponse<OpenTrialBean>>

    /**
     * Like needTrial, replies with a single Boolean inside BaseResponse.
     */
    @GET("/huo1818-oltp/app/user/show-product")
    fun showProduct(): Flowable<BaseResponse<Boolean>>
}
