/*
 * Logs failures under a tag: the suspend-lambda wrapper rethrows after logging, while the Flow
 * version logs upstream errors and then completes normally without rethrowing.
 */
package pl.wp.ui_shared.commons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import pl.wp.scriptorium.logThrowableWithTag

internal fun <T> (suspend () -> T).reportOnError(tag: Any?): suspend () -> T = {
    try {
        this()
    } catch (throwable: Throwable) {
        logThrowableWithTag(throwable, tag)
        throw throwable
    }
}

internal fun <T> Flow<T>.reportOnError(tag: Any?): Flow<T> = catch { throwable ->
    logThrowableWithTag(throwable, tag)
}
