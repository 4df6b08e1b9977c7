/*
 * A UIException for a missing connection, optionally wrapping its cause.
 */
package pl.wp.ui_shared.commons

class NoConnectionException(cause: Throwable? = null) : UIException(cause)
