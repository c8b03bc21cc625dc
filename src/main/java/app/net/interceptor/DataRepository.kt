/*
 * Thin pass-through over ApiService: each method forwards its arguments unchanged to one endpoint
 * and returns that endpoint's Flowable, so no request runs until a caller subscribes. Several
 * methods rename the call they wrap, such as getUpdateTime to getEtlDataTime and getGlobalData to
 * getIndustryTagAnalyse.
 */
package app.net.interceptor

import app.network.api.ApiService

class DataRepository(private val mApiService: ApiService) {
    /** The service itself, for callers that build their own requests. */
    val apiService: ApiService get() = mApiService

    fun getMonitorList(monitorType: String) = mApiService.getMonitorList(monitorType)
    fun getUpdateTime(type: String) = mApiService.getEtlDataTime(type)

    fun getMarketOverview(date: String, categoryId: String) = mApiService.getIndustryFocusInfo(date, categoryId)
    fun getSaleTrend(startDate: String, endDate: String, categoryId: String) =
        mApiService.getIndustrySaleTrend(startDate, endDate, categoryId)
    fun getSubCategoryRanks(date: String, categoryId: String) = mApiService.getSubCategoryRank(date, categoryId)
    fun getGlobalData(categoryId: String, date: String, propertyKey: String) =
        mApiService.getIndustryTagAnalyse(categoryId, date, propertyKey)
    /**
     * Each map entry becomes one query parameter of the request, so the caller decides which keys
     * are sent.
     */
    fun getDistribution(param: Map<String, String>) = mApiService.getConsumerDistribution(param)
    fun getConsumerOverView(param: Map<String, String>) = mApiService.getConsumerOverview(param)
    fun getConsumerOriginalComment(param: Map<String, String>) = mApiService.getConsumerCommentContent(param)

}
