/*
 * Session failure for a blocked account, with an optional message and cause.
 */
package pl.wp.data.base.exceptions

class AccountBlockedException(
    message: String? = null,
    cause: Exception? = null
) : SessionException(message, cause)
