package pl.wp.pocztao2.data.daoframework.dao.apprating

import pl.wp.domain.system.device.AppInfo
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.RatingPersistenceManager
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Handles version name retrieval and comparison
 * Checks if version name changed to reset counting logic
 */
class VersionChecker(
    private val persistenceManager: RatingPersistenceManager,
    private val appInfo: AppInfo
) {

    /**
     * Version name of the installed app, or an empty string if there is none
     */
    fun getVersionName(): String {
        // A null version name becomes empty, and isVersionNameValid rejects it.
        return appInfo.versionName().orEmpty()
    }

    /**
     * True if the stored version name equals the version name of the installed app
     */
    fun isVersionUnchanged(): Boolean =
        persistenceManager.getVersionName() == appInfo.versionName()

    /**
     * Logs an error and returns false when the version name is empty
     */
    fun isVersionNameValid(): Boolean =
        getVersionName().isNotEmpty().also {
            // This is logged on each call with an empty name: every resume, and every rating check
            // that gets this far.
            if (!it) {
                logThrowableWithTag(IllegalStateException("Version name is empty!"), this)
            }
        }
}
