/*
 * Holds the environment switch that BaseUrlCallFactory reads for web requests.
 */
package app.network.api

object ApiServiceHolder {

    //环境配置 生产--2
    @JvmField
    var httpType: Int = 2

}
