/*
 * Produces Retrofit implementations of endpoint interfaces, building a Retrofit for the given base
 * URL and configuration on each create call.
 */
package pl.wp.data.base.remote

import javax.inject.Inject
import javax.inject.Provider

import kotlin.reflect.KClass

import pl.wp.data.base.retrofit.RetrofitCreator

internal class RetrofitEndpointsCreator @Inject constructor(
	private val retrofitCreator: Provider<RetrofitCreator>
) : EndpointsCreator {

	override fun <T : Any> create(
		baseUrl: String,
		endpoint: KClass<T>,
		endpointConfiguration: EndpointConfiguration
	) = retrofitCreator.get()
		.createRetrofit(baseUrl, endpointConfiguration)
		.create(endpoint.java)

	override fun <T : Any> createLazy(
		baseUrl: String,
		endpoint: KClass<T>,
		endpointConfiguration: EndpointConfiguration
	) = lazy { create(baseUrl, endpoint, endpointConfiguration) }
}
