/*
 * Declares the catch-all UI exception, which keeps an optional underlying cause.
 */
package pl.wp.ui_shared.commons

class UndefinedException(cause: Throwable? = null) : UIException(cause)
