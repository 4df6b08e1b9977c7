/*
 * Checks the server's version info at most once per stored interval. The operation first compares
 * the stored next-check time with the clock and skips the call while that time is still ahead.
 * Otherwise it fetches and maps the response. When the result is valid or unmapped, it runs the
 * delay operation to push the next check one day out. Invalid statuses are not postponed, so the
 * next call checks again.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.get

import dagger.Lazy
import pl.wp.data.base.cache.Store
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoWsOperation
import pl.wp.pocztao2.data.daoframework.dao.version.delay.DelayNextVersionCheckOperation
import pl.wp.pocztao2.data.daoframework.dao.version.delay.DelayNextVersionCheckRequest
import pl.wp.pocztao2.data.model.pojo.version.VersionInfo
import pl.wp.pocztao2.data.model.pojo.version.VersionInfoResponse
import pl.wp.pocztao2.exceptions.api.NullApiResponseException

/**
 * Fetches the version info from server. Sets up the delay for the next server call when the version is valid
 * or no version info was mapped.
 */
class GetVersionInfoOperation internal constructor(apiManager: ApiManager,
                              private val responseMapper: Mapper<VersionInfoResponse, VersionInfo>,
                              private val nextCheckTimeStore: Store<Long>,
                              private val clock: Clock,
                              private val delayOperation: Lazy<DelayNextVersionCheckOperation>
) : ADaoWsOperation<GetVersionInfoRequest, GetVersionInfoResponse>(
        apiManager) {

    companion object {
        /**
         * Passed to the delay operation, which turns it into one day from now.
         */
        private const val delayDays = 1
    }

    override fun afterExecute(): GetVersionInfoResponse? {
        // A missing stored time counts as 0, so the first run always checks. For example, stored
        // 86,401,000 against now 50,000 returns null; equal times also skip.
        if ((nextCheckTimeStore.get() ?: 0L) >= clock.currentTimeMillis()) {
            // the next check is scheduled for later
            return null
        }

        // A null from the API is turned into an error instead of an empty response.
        val versionInfoResponse = apiManager.getVersionInfo() ?: throw NullApiResponseException()

        val versionInfo = responseMapper.map(versionInfoResponse)

        // Only a valid status or a null mapping postpones the next check.
        if (versionInfo == null || versionInfo.status == VersionInfo.Status.VALID) {
            // postpone the next version check
            delayOperation.get().execute(DelayNextVersionCheckRequest(delayDays))
        }

        // The response is built from the current request and carries the mapped info, which may be
        // null.
        return request.createResponse().also {
            it.versionInfo = versionInfo
        }
    }
}
