/*
 * Unchecked exception for unmodified data, with an optional message and cause.
 */
package pl.wp.pocztao2.exceptions.api

import pl.wp.pocztao2.exceptions.PocztaException

class DataNotModifiedException(
		msg: String? = null,
		cause: Throwable? = null
) : PocztaException(msg, cause)
