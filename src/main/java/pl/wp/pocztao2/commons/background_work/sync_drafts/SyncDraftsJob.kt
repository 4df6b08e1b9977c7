/*
 * Syncs drafts through LiteDraftsManager as a background Job; the call runs inside
 * Single.fromCallable, so nothing happens until subscription, and a thrown error is logged and
 * mapped to false.
 */
package pl.wp.pocztao2.commons.background_work.sync_drafts

import io.reactivex.Single
import pl.wp.pocztao2.commons.background_work.base.Job
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager
import pl.wp.scriptorium.logThrowableWithTag

class SyncDraftsJob(
    private val liteDraftsManager: LiteDraftsManager
) : Job {

    override fun execute(): Single<Boolean> =
        Single.fromCallable { updateStatistics() }
            .onErrorResumeNext(::handleError)

    private fun updateStatistics(): Boolean {
        liteDraftsManager.syncDrafts()
        // Success also emits false.
        return false
    }

    private fun handleError(it: Throwable): Single<Boolean> {
        it.logThrowableWithTag(this)
        return Single.just(false)
    }
}
