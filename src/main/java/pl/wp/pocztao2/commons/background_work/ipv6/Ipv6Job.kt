/*
 * Sends network statistics as a background Job: the call runs lazily inside a Single, and any
 * thrown error is logged and replaced by false.
 */
package pl.wp.pocztao2.commons.background_work.ipv6

import io.reactivex.Single
import pl.wp.pocztao2.commons.background_work.base.Job
import pl.wp.pocztao2.statistics.NetworkStatistics
import pl.wp.scriptorium.logThrowableWithTag

class Ipv6Job(
    @JvmField var networkStatistics: NetworkStatistics
) : Job {

    override fun execute(): Single<Boolean> =
        Single.fromCallable { updateStatistics() }
            .onErrorResumeNext(::handleError)

    private fun updateStatistics(): Boolean {
        networkStatistics.sendStatistics()
        // Success also emits false, so execute yields false either way.
        return false
    }

    private fun handleError(it: Throwable): Single<Boolean> {
        it.logThrowableWithTag(this)
        return Single.just(false)
    }
}
