package pl.wp.data.base.retrofit

import pl.wp.domain.system.device.AppInfo

internal class GetBaseUrl(
    private val appInfo: AppInfo,
    private val getUrlBaseDomain: GetUrlBaseDomain
) {

    operator fun invoke(): String = "https://poczta${appInfo.version.versionSuffix()}.${getUrlBaseDomain()}"

    private fun AppInfo.VERSION.versionSuffix(): String = if (this == AppInfo.VERSION.DEV) "dev" else ""
}
