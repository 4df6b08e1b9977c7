/*
 * SessionException subtype with an optional cause and no added fields or behaviour.
 */
package pl.wp.domain.feature.base

class UserAccountBlockedException(cause: Throwable? = null) : SessionException(cause)
