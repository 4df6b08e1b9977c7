/*
 * Network failure for a missing connection, wrapping only a cause and no message.
 */
package pl.wp.data.base.exceptions

class NoConnectionException(
    cause: Exception? = null
) : NetworkException(cause = cause)
