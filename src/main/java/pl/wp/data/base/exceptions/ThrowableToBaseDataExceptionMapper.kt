package pl.wp.data.base.exceptions

import pl.wp.domain.base.mapper.Mapper
import pl.wp.domain.feature.base.DataException

/**
 * Turns a failure of the data layer into the domain's DataException.
 */
interface ThrowableToBaseDataExceptionMapper : Mapper<Throwable, DataException>
