/*
 * Turns any Throwable into a domain DataException, choosing the result by the thrown type.
 */
package pl.wp.data.base.exceptions

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.feature.base.DataException
import pl.wp.domain.feature.base.UndefinedException

class ThrowableToBaseDataExceptionMapperImpl : BaseMapper<Throwable, DataException>(),
                                               ThrowableToBaseDataExceptionMapper {
    override fun map(data: Throwable): DataException {
        // Domain session exceptions pass through unchanged. The data-layer NoConnectionException
        // becomes the domain one wrapping it, and everything else is wrapped in
        // UndefinedException.
        return when (data) {
            is pl.wp.domain.feature.base.SessionException -> data
            is NoConnectionException -> pl.wp.domain.feature.base.NoConnectionException(data)
            else -> UndefinedException(data)
        }
    }
}
