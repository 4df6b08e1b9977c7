/*
 * Logs a failed Result under a tag but rethrows cancellation, so coroutines still cancel.
 */
package pl.wp.ui_shared.commons

import java.util.concurrent.CancellationException
import pl.wp.scriptorium.logThrowableWithTag

fun Result<Unit>.logFailure(methodName: Any?) = exceptionOrNull()?.let { ex ->
    if (ex is CancellationException) throw ex
    ex.logThrowableWithTag(methodName)
}
