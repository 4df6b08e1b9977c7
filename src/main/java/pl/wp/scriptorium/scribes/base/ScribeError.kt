/*
 * Abstract Throwable base that passes a nullable message and cause straight to Throwable.
 */
package pl.wp.scriptorium.scribes.base

abstract class ScribeError(
    message: String?,
    cause: Throwable?
) : Throwable(message, cause)
