/*
 * Keeps crash reporting in step with the app's consent setting, turning collection on or off and
 * attaching a user ID only when collection is allowed.
 */
package pl.wp.pocztao2.utils.statistics

import pl.wp.domain.system.device.AppInfo
import pl.wp.pocztao2.services.CrashService

class CrashlyticsUtils(
    private val crashService: CrashService,
    private val appInfo: AppInfo,
    private val getUserCrashlyticsId: GetUserCrashlyticsId
) {


    fun updateCollectionState() = with(appInfo) {
        if (isCrashCollectionAllowed().not()) {
            crashService.disableCollection()
        } else {
            crashService.enableCollection()
        }
    }

    /**
     * Does nothing when collection is not allowed; otherwise it needs a logged-in user, because
     * getCrashlyticsId throws when there is no email.
     */
    fun reportUserId() = with(appInfo) {
        if (isCrashCollectionAllowed()) {
            crashService.setUserId(getUserCrashlyticsId.getCrashlyticsId())
        }
    }
}
