package app.network

import io.ktor.client.HttpClientConfig

/**
 * Settings of the SDK's one HTTP client (KtorClientHolder): an error status is an answer to read,
 * not an exception, so callers see every response.
 */
object ClientConfig : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.expectSuccess = false
    }
}
