/*
 * DataException subtype with an optional cause and no added fields or behaviour.
 */
package pl.wp.domain.feature.base

class NoConnectionException(cause: Throwable? = null) : DataException(cause)
