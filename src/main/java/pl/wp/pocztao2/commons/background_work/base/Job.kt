package pl.wp.pocztao2.commons.background_work.base

import io.reactivex.Single

/**
 * A piece of background work that a [JobWorker] runs: it emits whether the work should be retried.
 */
fun interface Job {
    fun execute(): Single<Boolean>
}
