/*
 * Sealed DataException, so its subtypes form a closed set for exhaustive when checks.
 */
package pl.wp.domain.feature.base

sealed class SessionException(cause: Throwable?) : DataException(cause)
