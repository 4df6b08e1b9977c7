/*
 * Sealed IOException root, so its subclasses must share this package and module.
 */
package pl.wp.data.base.exceptions

import java.io.IOException

sealed class NetworkException(
    message: String? = null,
    cause: Exception? = null
) : IOException(message, cause)
