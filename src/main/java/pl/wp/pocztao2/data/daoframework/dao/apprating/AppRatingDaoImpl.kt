package pl.wp.pocztao2.data.daoframework.dao.apprating

import pl.wp.domain.data.AppRatingDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.feature.user_guidance.onboarding.flashcard.ShouldShowFlashcardOnboarding
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.commons.extensions.elapsedSince
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.RatingPersistenceManager

/**
 * Manages the logic for when rating dialog is due
 *
 * @param persistenceManager Tracks if user interacted with the rating dialog
 * @param shouldShowFlashcardOnboarding Shouldn't show two onboardings in quick succession
 */
class AppRatingDaoImpl(
    private val persistenceManager: RatingPersistenceManager,
    private val shouldShowFlashcardOnboarding: ShouldShowFlashcardOnboarding,
    private val versionChecker: VersionChecker,
    private val ratingCounter: RatingCounter,
    private val connection: Connection,
    private val clock: Clock
) : AppRatingDao {

    /**
     * Returns true if the dialog can be shown.
     * A dialog should be shown if the following conditions match:
     * 1. Launches count satisfies the conditions set by the counter [RatingCounter.hasEnoughLaunches]
     * 2. No action was recorded within the last two weeks [AppRatingDaoImpl.wasUpdatedRecently]
     * 3. The user has not rated or dismissed the rating yet
     * 4. Version name is valid and hasn't been changed [VersionChecker]
     * 5. The device is connected
     * 6. The flashcard onboarding is not going to be shown
     */
    override suspend fun isRateAppAvailable() =
        ratingCounter.hasEnoughLaunches() &&
            !wasUpdatedRecently() &&
            !persistenceManager.isRatedOrDismissed() &&
            versionChecker.isVersionNameValid() &&
            versionChecker.isVersionUnchanged() &&
            connection.isConnected &&
            !shouldShowFlashcardOnboarding.shouldShow()

    override suspend fun getLastRateAppTime() =
        persistenceManager.getRatingPromptTimestamp().value

    /**
     * If no more than two weeks passed since the last recorded action
     */
    private fun wasUpdatedRecently() =
        persistenceManager.getLastActionTimestamp().elapsedSince(clock) <= AppRatingCounter.twoWeeksInMillis

    /**
     * Resets the rating state and stores the time of the rating prompt.
     */
    fun onRatingPrompted() {
        // Resetting also stores now as the last action. This keeps wasUpdatedRecently true for two
        // weeks, and minLaunchCount launches must be counted again.
        resetRatingState()

        persistenceManager.setRatingPromptTimestamp(clock.currentTimeMillis())
    }

    fun markRatedOrDismissed() {
        persistenceManager.setRatedOrDismissed(true)
    }

    fun onAppResumed() {
        // Without a version name nothing is stored, no reset happens, and this launch is not
        // counted.
        if (!versionChecker.isVersionNameValid()) return

        // This is reached only with a non-empty version name, so the stored name is never set to
        // an empty string here.
        if (!versionChecker.isVersionUnchanged()) {
            persistenceManager.setVersionName(versionChecker.getVersionName())

            /** Ask the user for a rating at least once for this version */
            persistenceManager.setRatedOrDismissed(false)
            resetRatingState()
        } else if (ratingCounter.isRatingDue()) {
            // A dismissal timestamp lying in the future restarts the counting.
            resetRatingState()
        }
        // This runs after any reset above, so the resume that caused the reset is counted as
        // launch 1.
        ratingCounter.recordLaunch()
    }

    fun recordLastAction() {
        persistenceManager.setLastActionTimestamp(clock.currentTimeMillis())
    }

    private fun resetRatingState() {
        ratingCounter.reset()
        // Because now is recorded as the last action, every reset also holds the dialog off for
        // the two-week window.
        persistenceManager.setLastActionTimestamp(clock.currentTimeMillis())
    }
}
