/*
 * DataException subtype with an optional cause and no added fields or behaviour.
 */
package pl.wp.domain.feature.base

class UndefinedException(cause: Throwable? = null) : DataException(cause)
