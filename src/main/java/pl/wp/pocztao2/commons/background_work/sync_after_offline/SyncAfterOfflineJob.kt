/*
 * Runs SyncActions.syncIfNeeded as a background Job: the call runs lazily inside a Single on
 * subscription, and any thrown error is logged and replaced by false.
 */
package pl.wp.pocztao2.commons.background_work.sync_after_offline

import io.reactivex.Single
import pl.wp.pocztao2.commons.background_work.base.Job
import pl.wp.pocztao2.commons.sync.SyncActions
import pl.wp.scriptorium.logThrowableWithTag

class SyncAfterOfflineJob(
    @JvmField var syncActions: SyncActions
) : Job {

    override fun execute(): Single<Boolean> =
        Single.fromCallable { updateStatistics() }
            .onErrorResumeNext(::handleError)

    private fun updateStatistics(): Boolean {
        syncActions.syncIfNeeded()
        // Both the success and error paths emit false.
        return false
    }

    private fun handleError(it: Throwable): Single<Boolean> {
        it.logThrowableWithTag(this)
        return Single.just(false)
    }
}
