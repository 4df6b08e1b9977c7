package pl.wp.pocztao2.api

import okhttp3.Response
import pl.wp.pocztao2.data.base.Mapper

/**
 * Configuration for API calls.
 *
 * @param enableAutoRedirects Whether client should automatically follow redirects.
 * @param errorMapper Mapper to convert for error.
 */
data class ApiCallsConfig(
    val enableAutoRedirects: Boolean,
    val errorMapper: Mapper<Response, out Throwable>? = null
)
