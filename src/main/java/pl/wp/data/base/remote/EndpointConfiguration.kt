/*
 * Per-endpoint options; by default redirects and session refresh are on, with no exception
 * factory.
 */
package pl.wp.data.base.remote

import pl.wp.data.base.retrofit.NetworkExceptionFactory

data class EndpointConfiguration(
	val autoRedirects: Boolean = true,
	val autoSessionRefresh: Boolean = true,
	val networkExceptionFactory: NetworkExceptionFactory? = null
)
