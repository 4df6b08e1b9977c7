/*
 * Extension functions that let a call chain apply the inactive-session retry policy inline.
 */
package pl.wp.pocztao2.domain.session

import io.reactivex.Completable
import io.reactivex.Single

fun Completable.refreshSessionOnCompletable(inactiveSessionRefresher: InactiveSessionRefresher) =
    inactiveSessionRefresher.retryCompletable(this)

fun <T> Single<T>.refreshSessionOnSingle(inactiveSessionRefresher: InactiveSessionRefresher) =
    inactiveSessionRefresher.retrySingle(this)
