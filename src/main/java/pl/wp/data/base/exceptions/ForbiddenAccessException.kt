/*
 * Session failure for forbidden access, with an optional message and cause.
 */
package pl.wp.data.base.exceptions

class ForbiddenAccessException(
    message: String? = null,
    cause: java.lang.Exception? = null
) : SessionException(message, cause)
