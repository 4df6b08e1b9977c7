// Stand-in for the ads SDK's bidder, stats and tracking servers (ad services are not rebuilt): a
// plain server on this machine that the SDK's own HTTP code talks to. It answers a bid request
// with a plain banner creation for the requested tag and size, gives each advertising id a stat
// id cookie, and records the tracking calls.
package ad.bidrequest.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.UUID

/**
 * POST /v1/bidder/app/sdk/ answers an OpenRTB-style bid request: for its first impression, a WP
 * creation (a plain coloured block of the first banner size, naming the tag id) with tracking
 * addresses for a shown creation and for no fill; an impression without a banner gets no bid.
 * GET /r123456789/ifa sets the cookie statid for the IFA parameter (the same id each time).
 * GET /track/<event> records the call. Listens on the loopback address; port 0 picks a free port.
 */
class BidderServer(port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val bids = mutableListOf<JSONObject>()
    private val tracked = mutableListOf<String>()
    private val statIds = mutableMapOf<String, String>()

    init {
        server.createContext("/v1/bidder/app/sdk/") { exchange -> exchange.use { bid(it) } }
        server.createContext("/r123456789/ifa") { exchange -> exchange.use { statId(it) } }
        server.createContext("/track/") { exchange ->
            exchange.use {
                synchronized(this) { tracked += it.requestURI.path.removePrefix("/track/") }
                it.sendResponseHeaders(204, -1)
            }
        }
    }

    /** The address that the settings wpads.bidder.url and wpads.stats.url take. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** The bid requests received, oldest first. */
    fun bidRequests(): List<JSONObject> = synchronized(this) { bids.toList() }

    /** The tracking events called, oldest first. */
    fun trackedEvents(): List<String> = synchronized(this) { tracked.toList() }

    private fun bid(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return exchange.sendResponseHeaders(405, -1)
        val request = runCatching { JSONObject(exchange.requestBody.reader().readText()) }
            .getOrElse { return exchange.sendResponseHeaders(400, -1) }
        synchronized(this) { bids += request }
        val imp = request.optJSONArray("imp")?.optJSONObject(0)
        val format = imp?.optJSONObject("banner")?.optJSONArray("format")?.optJSONObject(0)
        val response = JSONObject().put("id", request.optString("id"))
        val tracking = JSONObject().put("noAd", JSONObject().put("0", JSONArray().put("$url/track/noad")))
        if (format != null) {
            val tagId = imp.optString("tagid")
            val adm = "<div style=\"width:${format.getInt("w")}px;height:${format.getInt("h")}px;" +
                "background:#2e7d32;color:#ffffff\">$tagId</div>"
            response.put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(JSONObject().put("adm", adm)))))
            tracking.put("adex", JSONObject().put("0", JSONArray().put("$url/track/wp")))
        }
        respond(exchange, 200, response.put("ext", JSONObject().put("tracking", tracking)).toString())
    }

    private fun statId(exchange: HttpExchange) {
        val ifa = URI("http://h/?" + (exchange.requestURI.rawQuery ?: "")).query.split("&")
            .map { it.split("=", limit = 2) }.firstOrNull { it[0] == "IFA" }?.getOrNull(1)
            ?: return exchange.sendResponseHeaders(400, -1)
        val statId = synchronized(this) { statIds.getOrPut(ifa) { UUID.randomUUID().toString() } }
        exchange.responseHeaders.add("Set-Cookie", "statid=$statId; path=/")
        exchange.sendResponseHeaders(204, -1)
    }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** Runs the server on this machine: argument 1 is the port (8767 by default). */
fun main(args: Array<String>) {
    val server = BidderServer(args.firstOrNull()?.toInt() ?: 8767).start()
    println("Bidder at ${server.url}")
}
