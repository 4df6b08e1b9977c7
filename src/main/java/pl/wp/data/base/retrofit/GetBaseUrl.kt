/*
 * Yields the mail API base URL: a set JVM system property wins, otherwise the host is composed
 * from the build variant and the brand domain from GetUrlBaseDomain.
 */
package pl.wp.data.base.retrofit

import pl.wp.domain.system.device.AppInfo

internal class GetBaseUrl(
    private val appInfo: AppInfo,
    private val getUrlBaseDomain: GetUrlBaseDomain
) {

    /**
     * The system property [BASE_URL_PROPERTY], when set, replaces the mail service's address.
     */
    fun buildBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY)
        ?: "https://poczta${appInfo.versionType.versionSuffix()}.${getUrlBaseDomain.baseDomain()}"

    private fun AppInfo.VERSION.versionSuffix(): String = if (this == AppInfo.VERSION.DEV) "dev" else ""

    companion object {
        const val BASE_URL_PROPERTY = "pl.wp.data.baseUrl"
    }
}
