/*
 * Abstract base for data-layer failures, each an IOException with an optional cause.
 */
package pl.wp.domain.feature.base

import java.io.IOException

abstract class DataException(cause: Throwable? = null) : IOException(cause)
