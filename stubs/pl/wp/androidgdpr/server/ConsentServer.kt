// Replacement of the consent service (a server that can't be had here): a small working server on
// this machine whose page the consents screen (pl.wp.androidgdpr.screens.ConsentsActivity) loads.
// The page lets the user accept or refuse; the choice is encoded as an IAB TCF consent string
// (iabtcf-encoder) and handed back through the link gdpr://status/accepted?cs=<string>, which the
// screen's web view client takes.
package pl.wp.androidgdpr.server

import com.iabtcf.encoder.TCStringEncoder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant

/**
 * GET /aplikacje/zgody-rodo/ is the page, a form with the buttons Akceptuję and Odrzucam;
 * GET /aplikacje/zgody-rodo/wybor?zgoda=tak (or nie) redirects to the app's link with the consent
 * string of that choice: accepting consents to every purpose of the framework (for the vendors and
 * for the publisher) and opts in to its special features; refusing consents to none. Listens on the
 * loopback address; port 0 picks a free port.
 */
class ConsentServer(port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext(PAGE) { exchange ->
            exchange.use {
                when (it.requestURI.path) {
                    PAGE -> respond(it, 200, PAGE_HTML)
                    "${PAGE}wybor" -> choose(it)
                    else -> it.sendResponseHeaders(404, -1)
                }
            }
        }
    }

    /** The page's address, which the setting pl.wp.androidgdpr.consentsUrl takes. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}$PAGE"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun choose(exchange: HttpExchange) {
        val choice = exchange.requestURI.query.orEmpty().split("&").map { it.split("=", limit = 2) }
            .firstOrNull { it[0] == "zgoda" }?.getOrNull(1)
        if (choice != "tak" && choice != "nie") return respond(exchange, 400, "zgoda=tak or zgoda=nie")
        // The TC string's characters (base64url and dots) need no escaping in the link.
        exchange.responseHeaders.add("Location", "gdpr://status/accepted?cs=${consentString(choice == "tak")}")
        exchange.sendResponseHeaders(302, -1)
    }

    private fun consentString(accepted: Boolean): String {
        val now = Instant.now()
        val consent = TCStringEncoder.newBuilder().version(2).created(now).lastUpdated(now)
            .cmpId(CMP_ID).cmpVersion(1).consentScreen(1).consentLanguage("PL").publisherCC("PL")
            .vendorListVersion(1).tcfPolicyVersion(4)
        if (accepted) {
            PURPOSES.forEach { consent.addPurposesConsent(it).addPubPurposesConsent(it) }
            SPECIAL_FEATURES.forEach { consent.addSpecialFeatureOptIns(it) }
        }
        return consent.encode()
    }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private companion object {
        const val PAGE = "/aplikacje/zgody-rodo/"

        /** No registered consent management platform: the framework's unassigned id. */
        const val CMP_ID = 0

        /** The framework's purposes (policy version 4) and special features (precise location, device scanning). */
        val PURPOSES = 1..11
        val SPECIAL_FEATURES = 1..2

        val PAGE_HTML = """
            <!DOCTYPE html>
            <html lang="pl"><head><meta charset="utf-8"><title>Zgody</title></head>
            <body>
            <h1>Twoja prywatność</h1>
            <p>Czy zgadzasz się na przetwarzanie danych w celach reklamowych i pomiarowych, w tym na dobór reklam do Ciebie?</p>
            <form action="wybor" method="get">
            <button name="zgoda" value="tak">Akceptuję</button>
            <button name="zgoda" value="nie">Odrzucam</button>
            </form>
            </body></html>
        """.trimIndent()
    }
}

/** Runs the server on this machine: argument 1 is the port (8766 by default). */
fun main(args: Array<String>) {
    val server = ConsentServer(args.firstOrNull()?.toInt() ?: 8766).start()
    println("Consent service at ${server.url}")
}
