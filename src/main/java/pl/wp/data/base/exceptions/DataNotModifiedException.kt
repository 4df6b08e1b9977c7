/*
 * Network failure signalling unmodified data, carrying only an optional message.
 */
package pl.wp.data.base.exceptions

class DataNotModifiedException(message: String? = null) : NetworkException(message)
