// Stand-in for the survey server (a server that can't be had here): a small working replacement
// that the survey SDK's HTTP client (com.talsano.surveys.infrastructure.network) talks to on this
// machine. It serves the surveys published to it and keeps in memory what the SDK sends back.
package com.talsano.surveys.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * GET /surveys lists the surveys published with [publishSurvey]; POST /answers, /seen and
 * /attributes take what the SDK sends, which [received] gives. Listens on the loopback address;
 * port 0 picks a free port.
 */
class SurveyServer(port: Int = 0) {

    private val published = mutableListOf<JSONObject>()
    private val received = mapOf("answers" to mutableListOf<JSONObject>(), "seen" to mutableListOf(), "attributes" to mutableListOf())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/surveys") { exchange -> handle(exchange, "GET") { 200 to JSONArray(published).toString() } }
        received.forEach { (path, list) ->
            server.createContext("/$path") { exchange ->
                handle(exchange, "POST") {
                    runCatching { JSONObject(exchange.requestBody.reader().readText()) }
                        .fold({ list += it; 201 to "" }, { 400 to "not a JSON object" })
                }
            }
        }
    }

    /** The address the SDK's talsano.api.url setting takes. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun publishSurvey(survey: JSONObject) = synchronized(this) { published += survey }

    /** What the SDK sent to answers, seen or attributes, oldest first. */
    fun received(path: String): List<JSONObject> = synchronized(this) { received.getValue(path).toList() }

    private fun handle(exchange: HttpExchange, method: String, answer: () -> Pair<Int, String>) = exchange.use {
        val (status, body) = synchronized(this) { if (exchange.requestMethod == method) answer() else 405 to "" }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }
}

/** Runs the server on this machine: argument 1 is the port (8765 by default). */
fun main(args: Array<String>) {
    val server = SurveyServer(args.firstOrNull()?.toInt() ?: 8765).start()
    println("Survey server at ${server.url}")
}
