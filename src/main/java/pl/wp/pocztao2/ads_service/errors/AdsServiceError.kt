/*
 * Abstract Throwable base that requires a message and can wrap an optional cause.
 */
package pl.wp.pocztao2.ads_service.errors

abstract class AdsServiceError(override val message: String, cause: Throwable? = null) : Throwable(cause)
