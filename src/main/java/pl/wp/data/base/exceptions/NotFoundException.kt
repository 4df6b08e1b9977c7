/*
 * Network failure for a missing resource, carrying only an optional message.
 */
package pl.wp.data.base.exceptions

class NotFoundException(message: String? = null) : NetworkException(message)
