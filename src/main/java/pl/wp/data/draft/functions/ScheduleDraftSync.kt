package pl.wp.data.draft.functions

import androidx.work.WorkManager

/**
 * Depends only on a WorkManager passed in through the constructor.
 */
class ScheduleDraftSync(
    private val workManager: WorkManager,
) {

    private val syncDelay = 10L
}
