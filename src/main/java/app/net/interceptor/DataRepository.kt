package app.net.interceptor

import app.network.api.ApiService

/**
 * Thin pass-through; each call returns the ApiService result unchanged.
 */
class DataRepository(private val mApiService: ApiService) {
    fun getMonitorList(monitorType: String) = mApiService.getMonitorList(monitorType)
    fun getUpdateTime(type: String) = mApiService.getEtlDataTime(type)

}
