/*
 * Sends a POST with a JSON body, headers and query parameters through the shared client; call
 * turns a thrown error into AnyValue and rethrows cancellation, and any received response becomes
 * XIdValue.
 */
package app.network

import app.model.SealedValue
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * POST requests of the SDK with a JSON body (the bid request).
 */
class PostClient(private val holder: KtorClientHolder) {
    suspend fun post(
        url: String,
        body: String,
        headers: Map<String, Any?>,
        params: Map<String, Any?>
    ): SealedValue = call {
        holder.client.post(url) {
            headers.forEach { (name, value) -> header(name, value) }
            params.forEach { (name, value) -> parameter(name, value) }
            // The content type is set after the caller's headers and declares the body as JSON.
            contentType(ContentType.Application.Json)
            setBody(body)
        }
    }
}
