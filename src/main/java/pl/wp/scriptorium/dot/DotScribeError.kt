/*
 * Scribe error type for failures in the dot event pipeline.
 */
package pl.wp.scriptorium.dot

import pl.wp.scriptorium.scribes.base.ScribeError

class DotScribeError(message: String? = null, cause: Throwable? = null) : ScribeError(message, cause)
