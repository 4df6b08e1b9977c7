package pl.wp.data.base.remote

import kotlin.reflect.KClass

/**
 * Makes the client of an API interface for the given base URL.
 */
internal interface EndpointsCreator {
	fun <T : Any> create(baseUrl: String, endpoint: KClass<T>, endpointConfiguration: EndpointConfiguration): T

	fun <T : Any> createLazy(baseUrl: String, endpoint: KClass<T>, endpointConfiguration: EndpointConfiguration): Lazy<T>
}
