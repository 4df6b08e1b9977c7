/*
 * Builds a user agent string by taking the system web user agent and appending " name/version" for
 * the app, with spaces in the name turned into hyphens.
 */
package ad.bidrequest

import app.device.AppInfo
import app.device.AppInfoProvider

internal class UserAgentBuilder(
    private val getSystemUserAgent: WebUserAgentProvider,
    private val getAppInfo: AppInfoProvider
) {
    fun build(): String = getSystemUserAgent.getUserAgent() + getAppInfo.getAppInfo().format()

    private fun AppInfo.format(): String {
        val name = name.changeToHyphens()
        val version = version

        // Example: name "My App" and version 3 give " My-App/3", with the leading space separating
        // it from the system string.
        return " $name/$version"
    }

    private fun String.changeToHyphens() = replace(" ", "-")
}
