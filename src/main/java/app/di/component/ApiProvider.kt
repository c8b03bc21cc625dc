/*
 * Declares one getter that hands a DataRepository to its implementer's callers.
 */
package app.di.component

import app.net.interceptor.DataRepository

interface ApiProvider {
    fun getDataRepository(): DataRepository
}
