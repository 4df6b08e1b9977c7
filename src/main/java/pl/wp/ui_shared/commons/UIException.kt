/*
 * Abstract base for UI errors, typed as IOException and optionally carrying a cause.
 */
package pl.wp.ui_shared.commons

import java.io.IOException

abstract class UIException(cause: Throwable? = null) : IOException(cause)
