/*
 * Sealed session branch of NetworkException, so its subclasses share this package and module.
 */
package pl.wp.data.base.exceptions

sealed class SessionException(
    message: String? = null,
    cause: Exception? = null
) : NetworkException(message, cause)
