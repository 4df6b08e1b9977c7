package app.network

import app.model.AnyValue
import app.model.SealedValue
import app.model.XIdValue
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns a request into the SDK's result: XIdValue with the response, or AnyValue with the error
 * when the request could not be made.
 */
internal suspend fun call(request: suspend () -> io.ktor.client.statement.HttpResponse): SealedValue =
    try {
        val response = request()
        XIdValue(HttpResponse(response.status.value, response.headers.toMap(), response.bodyAsText()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AnyValue(e)
    }

/**
 * GET requests of the SDK (tracking pixels, the stat id).
 */
class ApiService(private val holder: KtorClientHolder) {
    suspend fun get(url: String, params: Map<String, String> = emptyMap()): SealedValue = call {
        holder.client.get(url) { params.forEach { (name, value) -> parameter(name, value) } }
    }
}
