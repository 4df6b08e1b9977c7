/*
 * Builds endpoint implementations for the base URL from GetBaseUrl, delegating to EndpointsCreator
 * either at once or lazily.
 */
package pl.wp.data.base.remote

import javax.inject.Inject

import kotlin.reflect.KClass

import pl.wp.data.base.retrofit.GetBaseUrl

internal class DefaultEndpointsCreator @Inject constructor(
	private val endpointsCreator: EndpointsCreator,
	private val getBaseUrl: GetBaseUrl
) {

	fun <T : Any> create(
		endpoint: KClass<T>,
		endpointConfiguration: EndpointConfiguration
	) = endpointsCreator.create(
		baseUrl = getBaseUrl.buildBaseUrl(),
		endpoint = endpoint,
		endpointConfiguration = endpointConfiguration
	)

	/**
	 * buildBaseUrl runs now, at call time, so a later change to the base URL does not reach the
	 * Lazy, whose endpoint is built on first access.
	 */
	fun <T : Any> createLazy(
		endpoint: KClass<T>,
		endpointConfiguration: EndpointConfiguration = EndpointConfiguration()
	) = endpointsCreator.createLazy(
		baseUrl = getBaseUrl.buildBaseUrl(),
		endpoint = endpoint,
		endpointConfiguration = endpointConfiguration
	)
}
