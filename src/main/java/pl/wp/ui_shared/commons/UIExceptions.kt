/*
 * Turns a suspending block into one whose failures surface as UI exceptions, while cancellation
 * passes through untouched so coroutine cancellation keeps working.
 */
package pl.wp.ui_shared.commons

import kotlin.coroutines.cancellation.CancellationException
import pl.wp.domain.feature.base.NoConnectionException as DomainNoConnectionException

/** Wraps the block so that any failure it throws is rethrown as a [UIException]. */
fun <T> (suspend () -> T).mapToUIErrors(
    overrideMapping: (Throwable) -> UIException? = { null },
): suspend () -> T = {
    runCatching { this@mapToUIErrors.invoke() }
        .onFailure { if (it is CancellationException) throw it; throw mapToUIException(it, overrideMapping) }
        .getOrThrow()
}

/**
 * The caller's override wins when it returns non-null; otherwise only the domain no-connection
 * error gets its own type, and everything else becomes UndefinedException.
 */
private fun mapToUIException(
    error: Throwable,
    overrideMapping: (Throwable) -> UIException?,
): UIException = overrideMapping(error) ?: when (error) {
    is DomainNoConnectionException -> NoConnectionException(error)
    else -> UndefinedException(error)
}
