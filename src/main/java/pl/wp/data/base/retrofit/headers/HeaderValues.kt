package pl.wp.data.base.retrofit.headers

import okhttp3.Headers
import okhttp3.MediaType

val Headers.Companion.contentTypeHeaderName: String get() = "Content-Type"

val Headers.Companion.acceptHeaderName: String get() = "Accept"

val MediaType.Companion.jsonContentTypeValue: String get() = "application/json"

/**
 * The media type of the bodies the mail API takes.
 */
fun MediaType.Companion.mediaTypeHeader(): String = jsonContentTypeValue
