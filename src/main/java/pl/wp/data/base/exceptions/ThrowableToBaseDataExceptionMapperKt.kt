/*
 * Helpers that send failures from suspend calls and flows through a Throwable-to-DataException
 * mapper.
 */
package pl.wp.data.base.exceptions

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import pl.wp.domain.base.mapper.Mapper
import pl.wp.domain.feature.base.DataException

suspend inline fun <R> Mapper<Throwable, DataException>.mapCatching(action: suspend () -> R): R {
    return try {
        action()
    } catch (ex: Throwable) {
        // Cancellation is rethrown untouched so coroutine cancellation keeps propagating instead
        // of turning into a DataException.
        if (ex is CancellationException) throw ex else throw map(ex)
    }
}

fun <T> Flow<T>.mapErrors(mapper: Mapper<Throwable, DataException>): Flow<T> {
    // Only upstream errors are mapped, then rethrown to the collector.
    return catch { throw mapper.map(it) }
}
