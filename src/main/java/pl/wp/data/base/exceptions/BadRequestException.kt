/*
 * Network failure for a rejected request, carrying only an optional message.
 */
package pl.wp.data.base.exceptions

class BadRequestException(message: String? = null) : NetworkException(message)
