/*
 * Finds the user's login address among the account aliases from ApiManager: it picks the first
 * alias e-mail whose domain equals AppInfo.domain. The lookup runs only when the returned Single
 * is subscribed. It fails with IllegalStateException if aliases are null or none match.
 */
package pl.wp.pocztao2.api.helpers

import io.reactivex.Single
import pl.wp.domain.system.device.AppInfo
import pl.wp.pocztao2.api.interfaces.ApiManager
import javax.inject.Inject

class GetUserLoginFromRemote @Inject constructor(
    private val apiManager: ApiManager,
    appInfo: AppInfo
) {
    companion object {
        private fun getLoginFromInfo(appInfo: AppInfo): String {
            return appInfo.domain
        }

        private fun findLoginEmail(self: GetUserLoginFromRemote): String {
            // getAliases runs synchronously on whatever thread subscribes to the Single.
            return self.apiManager.getAliases(false)?.data
                ?.mapNotNull { it.email }
                ?.firstOrNull { self.endsWithDomain(it) }
                ?: error("Login email not found in aliases")
        }
    }

    /**
     * appInfo.domain is read once, on first use, and then cached.
     */
    private val loginLazy by lazy {
        getLoginFromInfo(appInfo)
    }

    private val login: String
        get() = loginLazy

    private fun endsWithDomain(email: String): Boolean {
        return email.endsWith("@$login")
    }

    fun fetchLoginEmail(): Single<String> {
        return Single.fromCallable {
            findLoginEmail(this)
        }
    }
}
