package app.di.component

import app.net.interceptor.DataRepository

/**
 * The return type is DataRepository, whose apiService builds requests.
 */
interface ApiProvider {
    fun getRetrofit(): DataRepository

    // The names callers ask by; each returns getRetrofit().
    fun dataRepository(): DataRepository

    fun getRepository(): DataRepository

    fun getDataManager(): DataRepository
}
