/*
 * Decides whether the app-rating prompt may be shown, and records prompts and dismissals in the
 * rating persistence store. shouldShowRating requires every gate to pass: the rating counter
 * threshold, an install older than 14 days, no stored dismissal, both version checks, a live
 * connection and no active onboarding. updateRatingState and markPrompted change the prompt state
 * by resetting the counter and storing the prompt time. The companion holds shared default
 * persistence and clock objects, and saveLastPromptTime writes through those rather than through
 * an instance's injected ones.
 */
package pl.wp.pocztao2.data.daoframework.dao.apprating

import java.util.concurrent.TimeUnit
import pl.wp.pocztao2.commons.Connection
import pl.wp.pocztao2.commons.extensions.millisSince
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao
import pl.wp.pocztao2.data.daoframework.dao.profile.ProfileDao
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.AppRatingPersistenceManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.RatingPersistenceManager
import pl.wp.pocztao2.utils.clock.Clock

class AppRatingDao(
    private val persistenceManager: RatingPersistenceManager,
    private val highlightsDao: HighlightsDao,
    private val profileDao: ProfileDao,
    private val versionChecker: VersionChecker,
    private val ratingCounter: RatingCounter,
    private val connection: Connection,
    private val clock: Clock
) {
    companion object {
        /**
         * Shared by every instance through the companion; it is a separate object from the
         * constructor's persistenceManager unless the caller passes this same default.
         */
        private var defaultPersistenceManager: RatingPersistenceManager = AppRatingPersistenceManager()
        private var defaultClock: Clock = Clock()

        fun getDefaultClock(): Clock {
            return this.defaultClock
        }

        fun getDefaultPersistenceManager(): RatingPersistenceManager {
            return this.defaultPersistenceManager
        }

        // Stores the current time as the last prompt time without touching the rating counter
        internal fun saveLastPromptTime() {
            getDefaultPersistenceManager().setLastPromptTime(getDefaultClock().getCurrentTimeMillis())
        }
    }
    fun isNewInstall(): Boolean{
        // Inclusive bound of 1,209,600,000 ms: 10 elapsed days (864,000,000 ms) gives true,
        // exactly 14 days still gives true, and 15 days (1,296,000,000 ms) gives false.
        return millisSince(persistenceManager.getInstallTime(), clock) <= TimeUnit.DAYS.toMillis(14)
    }
    fun shouldShowRating(): Boolean {
        // The && chain stops at the first failing gate, so the connection check and the profile
        // and highlights lookups run only when every earlier check passes.
        return ratingCounter.isThresholdReached() &&
                !isNewInstall() &&
                !persistenceManager.isDismissed() &&
                versionChecker.isRatingAllowed() &&
                versionChecker.isCurrentVersion() &&
                connection.isConnected &&
                !isOnboardingActive()
    }
    /**
     * Public entry point for recording a prompt; it does exactly what markPrompted does.
     */
    fun rememberPrompt(){
        markPrompted()
    }
    fun dismissRating() {
        // The flag stays set until updateRatingState sees a version change and clears it.
        persistenceManager.setDismissed(true)
    }

    fun updateRatingState() {
        // When rating is not allowed, nothing is written and onRatingChecked is not called either.
        if (!versionChecker.isRatingAllowed()) {
            return
        }
        // On a version change, the current version is stored as the rated one and the dismissal is
        // cleared, so a user who dismissed the prompt can be asked again.
        if (!versionChecker.isCurrentVersion()) {
            persistenceManager.setRatedVersion(versionChecker.getCurrentVersion())
            persistenceManager.setDismissed(false)
            markPrompted()
        } else if (ratingCounter.isRemindDue()) {
            markPrompted()
        }
        // Runs after either branch, and also when neither applied, as long as rating is allowed.
        ratingCounter.onRatingChecked()
    }

    internal fun markPrompted() {
        // Resets the counter and stamps the prompt time from the injected clock, unlike the
        // companion's saveLastPromptTime.
        ratingCounter.resetCounter()
        persistenceManager.setLastPromptTime(clock.getCurrentTimeMillis())
    }
    fun isOnboardingActive(): Boolean {
        return profileDao.getHighlightsOptions().isOnboardingEnabled &&
                !highlightsDao.isHighlightsActive()
    }
}
