/*
 * Builds the HTTP logger: debug builds log full request and response headers and bodies, and other
 * builds log nothing.
 */
package pl.wp.data.base.retrofit.interceptors

import okhttp3.logging.HttpLoggingInterceptor
import pl.wp.domain.system.device.AppInfo

class LoggingInterceptorCreator(private val appInfo: AppInfo) {

    fun createLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (appInfo.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
}
