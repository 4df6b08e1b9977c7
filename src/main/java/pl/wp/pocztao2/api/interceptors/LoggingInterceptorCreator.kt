/*
 * Creates an OkHttp logging interceptor. It logs full request and response bodies when
 * AppInfo.isDebug() is true, and nothing otherwise.
 */
package pl.wp.pocztao2.api.interceptors

import okhttp3.logging.HttpLoggingInterceptor
import pl.wp.domain.system.device.AppInfo

class LoggingInterceptorCreator(
    private val appInfo: AppInfo
) {

    fun createLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level =
            if (appInfo.isDebug()) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
    }
}
