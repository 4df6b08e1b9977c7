/*
 * SessionException subtype with an optional cause and no added fields or behaviour.
 */
package pl.wp.domain.feature.base

class ForceLogoutException(cause: Throwable? = null) : SessionException(cause)
