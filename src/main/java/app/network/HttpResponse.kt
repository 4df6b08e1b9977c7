package app.network

/**
 * A finished HTTP exchange as the SDK reads it: the status, the headers (lists per name, as a
 * Set-Cookie header can repeat) and the body text.
 */
class HttpResponse(
    val code: Int,
    val headers: Map<String, List<String>>,
    val body: String
)
