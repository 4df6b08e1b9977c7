/*
 * Supplies a Retrofit converter factory for reading and writing HTTP bodies.
 */
package pl.wp.pocztao2.ads_service.api.converters

import retrofit2.Converter

interface ConverterFactoryProvider {
    fun get(): Converter.Factory
}
