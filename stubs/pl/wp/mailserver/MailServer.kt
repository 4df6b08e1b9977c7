// Replacement of the mail service (a server that can't be had here): a small working server on the
// loopback address for the HTTP API that the app calls (pl.wp.data's Retrofit interfaces and the
// app's PocztaApiCalls), keeping one in-memory Mailbox per account. Its sign-in part is a plain
// stand-in (sign-in services are not rebuilt): a password or sign-in page gives a session cookie
// that the API accepts, refresh and logout act on it.
package pl.wp.mailserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDate
import java.util.UUID

/**
 * Serves the mail API on the loopback address (port 0 picks a free port) for the accounts added
 * with [load]. Every /api call needs the session cookie: a missing, unknown or ended session and
 * one whose access time is over get 403 (the app then refreshes, and logs out when the refresh
 * gets 403 too); a blocked account gets 406 until a captcha is submitted.
 *
 * Sign-in: POST /login/v1/token (form login, password) sets the cookie. The browser flow:
 * GET /login/v1/sso/auth?flow=select_account redirects to the sign-in page with a new state;
 * signing in there redirects to the app's link ([appLink]) with token_url, the session address,
 * and the state; calling that address (with the state) sets the cookie.
 */
class MailServer(
    port: Int = 0,
    private val accessMillis: Long = 3_600_000,
    private val sessionMillis: Long = 30 * 86_400_000L,
) {

    /**
     * accessUntil is how long API calls pass and a refresh moves it forward; until is fixed at
     * sign-in and ends the session for good. With the defaults, a session signed in at time t
     * passes calls until t + 1 h, and refreshes work until t + 30 days.
     */
    private class Session(val email: String, val signedInByBrowser: Boolean, var accessUntil: Long, val until: Long)

    /**
     * The path is kept split on '/', so a segment in braces matches any one request segment.
     * signedIn makes dispatch demand a live session before answer runs with the Call as its
     * receiver.
     */
    private class Route(val method: String, val path: List<String>, val signedIn: Boolean, val answer: Call.() -> Any?)

    /** A request with the parts of its path that the route names in braces. */
    private inner class Call(val exchange: HttpExchange, val vars: Map<String, String>, val query: Map<String, String>) {
        /**
         * Read once on first use, so json, form and the tus PATCH route can all use the same
         * bytes.
         */
        val body by lazy { exchange.requestBody.readBytes() }
        /**
         * A body that is not a JSON object ends the call with 400 through Failure rather than an
         * exception from the parser.
         */
        val json by lazy { runCatching { JSONObject(String(body)) }.getOrElse { throw Failure(400, "the body is not a JSON object") } }
        val form by lazy { decode(String(body)) }
        var session: Session? = null
        /**
         * Valid only in routes added with api: dispatch sets session for those before the answer
         * runs, while in open routes session stays null and this throws.
         */
        val box get() = boxes.getValue(session!!.email)
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    }

    /** An answer other than a JSON object with 200: its status, body (JSON, HTML text or bytes) and headers. */
    private class Answer(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap(), val type: String? = null)

    /**
     * Binding happens here, so url already gives the real port (also when port 0 was asked for)
     * before start.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    /**
     * Keyed by the lowercased account email. The linked map keeps load order for accounts(), and a
     * repeated email replaces the earlier box.
     */
    private val boxes = linkedMapOf<String, Mailbox>()
    /**
     * Every alias of every box, lowercased, points to its box: sign-in, delivery and isLocal look
     * addresses up here.
     */
    private val addresses = mutableMapOf<String, Mailbox>()
    private val sessions = mutableMapOf<String, Session>()
    /**
     * Sign-in state to the time in milliseconds after which it is refused.
     */
    private val states = mutableMapOf<String, Long>()
    /**
     * One-time code to (account email, the state it was issued for, expiry in milliseconds).
     */
    private val codes = mutableMapOf<String, Triple<String, String, Long>>()
    private val routes = mutableListOf<Route>()
    private var packets = JSONArray()
    private var appVersions = JSONObject()
    /**
     * One counter for all generated ids (messages, conversations, attachments, invoices,
     * deliveries), so ids never repeat across kinds.
     */
    private var seq = 0L

    /** The app's link that the browser sign-in ends on (the setting mailserver.appLink). */
    val appLink: String = System.getProperty("mailserver.appLink") ?: "pl.wp.pocztao2://login"

    /** The address that the app's settings take (pl.wp.data.baseUrl and the app API's own). */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    /**
     * Every path goes to the one context, and handle picks the route. Routes are all registered
     * here, before start, and exchange.use closes each exchange after its answer.
     */
    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        signIn()
        mail()
        account()
    }

    /**
     * Returns the server itself, so main can keep the started instance.
     */
    fun start() = apply { server.start() }

    /** For tests: the next so many tus uploads of bytes (PATCH) fail with 500, as a broken-off upload does. */
    internal var failUploads = 0

    /**
     * A delay of 0 stops at once without waiting for exchanges in progress.
     */
    fun stop() = server.stop(0)

    /**
     * Takes the same lock as handle and load, and copies the keys, so the list is not changed by
     * later loads.
     */
    fun accounts(): List<String> = synchronized(this) { boxes.keys.toList() }

    /**
     * Prefix increment: the first id is 1. It has no lock of its own, so callers hold the server's
     * lock (load and handle do).
     */
    internal fun nextSeq() = ++seq

    internal fun isLocal(address: String) = address.lowercase() in addresses

    /**
     * Adds the accounts of a JSON object and delivers its messages, as in the file that main takes:
     * {"accounts": [{"email", "password", "name", "surname", "aliases", "birthDate", "premiumUntil",
     * "blocked", "highlights": {"invoice", "delivery"}}], "messages": [{"from", "to", "cc", "bcc", "subject", "body", "date", "binder",
     * "mailing", "unread", "attachments": [{"name", "mimetype", "text"}], "highlights":
     * {"invoices", "deliveries"}}], "packets": [{"productID", "months"}], "appVersions":
     * {"latest", "minimum"}}.
     */
    fun load(data: JSONObject) = synchronized(this) {
        // Accounts are added before any message is delivered, so recipients listed in the same
        // file already have inboxes.
        data.optJSONArray("accounts").items().filterIsInstance<JSONObject>().forEach { account ->
            val email = account.text("email")?.lowercase() ?: error("an account needs an email")
            val box = Mailbox(this, email, account.text("password") ?: error("$email needs a password"), account)
            boxes[email] = box
            box.aliases.forEach { addresses[it.lowercase()] = box }
        }
        data.optJSONArray("packets")?.let { packets = it }
        data.optJSONObject("appVersions")?.let { appVersions = it }
        data.optJSONArray("messages").items().filterIsInstance<JSONObject>().forEach(::deliverFromFile)
    }

    private fun deliverFromFile(message: JSONObject) {
        val id = nextSeq()
        // A number is read as seconds since the epoch (60 gives 60000 ms), a string must be an
        // ISO-8601 instant for Instant.parse, and anything else means now.
        val date = when (val value = message.opt("date")) {
            is Number -> value.toLong() * 1000
            is String -> Instant.parse(value).toEpochMilli()
            else -> System.currentTimeMillis()
        }
        // Mail id and conversation id share one sequence value: with 5 they are m5 and c5.
        // Attachments and highlights below take further values, so the next message's number skips
        // them.
        val mail = Mail("m$id", id, "c$id", date)
        mail.from = Person.of(message.opt("from")) ?: error("a message needs a sender: $message")
        mail.to = Person.list(message.opt("to"))
        mail.cc = Person.list(message.opt("cc"))
        mail.bcc = Person.list(message.opt("bcc"))
        mail.subject = message.optString("subject")
        mail.html = message.optString("body")
        mail.mailing = message.optBoolean("mailing")
        message.optJSONArray("attachments").items().filterIsInstance<JSONObject>().forEach {
            // A missing name gives "attachment", a missing type text/plain, and the text becomes
            // UTF-8 bytes; the attachment takes the message's date.
            mail.attachments += Attachment("a${nextSeq()}", it.optString("name", "attachment"), it.optString("mimetype", "text/plain"),
                it.optString("text").toByteArray(), date)
        }
        val highlights = message.optJSONObject("highlights") ?: JSONObject()
        // The highlight objects from the file are changed in place: an invoice without an id gets
        // i followed by the next sequence value, and one without paid gets false.
        mail.invoices = highlights.optJSONArray("invoices").items().filterIsInstance<JSONObject>()
            .map { it.apply { if (!has("id")) put("id", "i${nextSeq()}"); if (!has("paid")) put("paid", false) } }
        mail.deliveries = highlights.optJSONArray("deliveries").items().filterIsInstance<JSONObject>()
            .map { it.apply { if (!has("id")) put("id", "p${nextSeq()}") } }
        // A binder name not in BINDERS stops the load with an error; no binder gives null.
        val binder = message.text("binder")?.let { BINDERS[it] ?: error("no binder $it") }
        // When the sender has an account here, the mail is stored in the sender's box under its
        // id, labelled SENT, before recipients receive it.
        addresses[mail.from!!.email.lowercase()]?.let { sender ->
            mail.labels = setOf(SENT)
            sender.mails[mail.id] = mail
        }
        // Mails from the file are unread unless unread is false.
        deliver(mail, binder, message.optBoolean("unread", true))
    }

    /** Files a copy of a sent mail into the inbox of each of its recipients that has an account here. */
    internal fun deliver(sent: Mail, binder: Int? = null, unread: Boolean = true) {
        (sent.to + sent.cc + sent.bcc).mapNotNull { addresses[it.email.lowercase()] }.distinct().forEach { it.receive(sent, binder, unread) }
    }

    // Routing

    private fun open(method: String, path: String, answer: Call.() -> Any?) {
        // Open routes get no session check, so they must not use box.
        routes += Route(method, path.split('/'), signedIn = false, answer)
    }

    private fun api(method: String, path: String, answer: Call.() -> Any?) {
        routes += Route(method, path.split('/'), signedIn = true, answer)
    }

    /**
     * All of dispatch runs under the server's lock, so requests are handled one at a time and the
     * maps need no other guarding. A Failure turns into its status with {"data":{"message":...}}.
     * Writing the answer happens outside the lock.
     */
    private fun handle(exchange: HttpExchange) {
        val answer = synchronized(this) {
            try {
                dispatch(exchange)
            } catch (failure: Failure) {
                Answer(failure.status, obj("data" to obj("message" to failure.message)))
            }
        }
        respond(exchange, answer)
    }

    private fun dispatch(exchange: HttpExchange): Answer {
        // The raw, still encoded path is split: "/a/b" gives "", "a", "b", like the route paths. A
        // trailing slash adds an empty segment, so "/a/b/" matches no route of "/a/b".
        val path = exchange.requestURI.rawPath.split('/')
        val matching = routes.filter { route ->
            route.path.size == path.size && route.path.indices.all { route.path[it].startsWith("{") || route.path[it] == path[it] }
        }
        // A client whose HTTP stack has no PATCH (Java's HttpURLConnection, under tus) posts with the method it means.
        val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        // Routes are tried in registration order. A path no route matches gets 404, and a path
        // matched only under other methods gets 405.
        val route = matching.firstOrNull { it.method == method }
            ?: throw Failure(if (matching.isEmpty()) 404 else 405, "no $method ${exchange.requestURI.rawPath}")
        // Brace names lose their braces and take the decoded segment: /api/v2/mobile/drafts/m%207
        // gives id "m 7".
        val vars = route.path.indices.filter { route.path[it].startsWith("{") }
            .associate { route.path[it].trim('{', '}') to URLDecoder.decode(path[it], Charsets.UTF_8) }
        val call = Call(exchange, vars, decode(exchange.requestURI.rawQuery.orEmpty()))
        if (route.signedIn) {
            call.session = session(call)
            // Blocked accounts get 406 on every signed-in path that does not contain "captcha";
            // "/api/v1/recaptcha/submit" passes because "recaptcha" contains it.
            if (call.box.blocked && !path.joinToString("/").contains("captcha")) throw Failure(406, "the account is blocked")
        }
        // A route's result becomes the answer: an Answer as it is, null or Unit as 204 with no
        // body, anything else as 200 with that body.
        val answer = when (val result = route.answer(call)) {
            is Answer -> result
            null, is Unit -> Answer(204)
            else -> Answer(200, result)
        }
        // Only a GET answered 200 with a JSON object gets an ETag: the first 16 characters of the
        // sha of its text, in quotes. This uses the real request method, not the override.
        val etag = (answer.body as? JSONObject)?.takeIf { exchange.requestMethod == "GET" && answer.status == 200 }
            ?.let { "\"${sha(it.toString()).take(16)}\"" } ?: return answer
        val headers = answer.headers + ("ETag" to etag)
        // A matching If-None-Match gives 304 with the same headers and no body.
        return if (call.header("If-None-Match") == etag) Answer(304, headers = headers) else Answer(200, answer.body, headers)
    }

    private fun respond(exchange: HttpExchange, answer: Answer) {
        // The body's class picks the Content-Type: JSON, HTML for text, the answer's type or
        // octet-stream for bytes; no body (as in Answer(200) of the delete route) sends neither.
        val (bytes, type) = when (val body = answer.body) {
            is JSONObject -> body.toString().toByteArray() to "application/json; charset=utf-8"
            is String -> body.toByteArray() to "text/html; charset=utf-8"
            is ByteArray -> body to (answer.type ?: "application/octet-stream")
            else -> null to null
        }
        type?.let { exchange.responseHeaders.add("Content-Type", it) }
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        // A length of -1 tells HttpServer there is no body. HEAD, 204 and 304 never get one, even
        // when a body was set.
        val empty = bytes == null || exchange.requestMethod == "HEAD" || answer.status == 204 || answer.status == 304
        exchange.sendResponseHeaders(answer.status, if (empty) -1 else bytes!!.size.toLong())
        if (!empty) exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Empty pieces are skipped, a piece without '=' gets an empty value ("a" gives a = ""), and on
     * a repeated name the last value wins. URLDecoder also turns '+' into a space.
     */
    private fun decode(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
        val (name, value) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }

    /**
     * Form encoding: a space becomes '+', not %20.
     */
    private fun encode(text: String) = URLEncoder.encode(text, Charsets.UTF_8)

    // Sessions and sign-in

    private fun cookie(call: Call) = call.header("Cookie").orEmpty().split(';').map { it.trim().split('=', limit = 2) }
        .firstOrNull { it[0] == COOKIE }?.getOrNull(1)

    /**
     * Missing cookie, unknown id, a session past its end or an account no longer loaded all give
     * 403 "no session". A live session past its access time gives a separate 403 that a refresh
     * cures: with defaults, a call 61 minutes after sign-in without a refresh is refused.
     */
    private fun session(call: Call): Session {
        val now = System.currentTimeMillis()
        val session = cookie(call)?.let(sessions::get)?.takeIf { it.until > now && it.email in boxes } ?: throw Failure(403, "no session")
        if (session.accessUntil <= now) throw Failure(403, "the session needs a refresh")
        return session
    }

    /**
     * Each sign-in adds a new random session and leaves older ones in place. The cookie's Max-Age
     * is in seconds: 2592000 with the default 30 days.
     */
    private fun newSession(box: Mailbox, byBrowser: Boolean): Answer {
        val id = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        sessions[id] = Session(box.email, byBrowser, now + accessMillis, now + sessionMillis)
        val cookie = "$COOKIE=$id; Path=/; Max-Age=${sessionMillis / 1000}; HttpOnly"
        return Answer(200, obj("data" to obj("email" to box.email)), mapOf("Set-Cookie" to cookie))
    }

    /**
     * The login is trimmed and lowercased and looked up among the aliases; the password must match
     * exactly. An unknown login or a wrong password both give null.
     */
    private fun account(login: String?, password: String?) =
        login?.let { addresses[it.trim().lowercase()] }?.takeIf { it.password == password }

    /**
     * The state goes into a hidden field, so the posted form can be checked against states.
     */
    private fun signInPage(state: String, error: String? = null) = """<!DOCTYPE html>
        |<html><head><meta charset="utf-8"><title>Sign in</title></head><body><h1>Sign in</h1>${error?.let { "<p>$it</p>" }.orEmpty()}
        |<form method="post" action="/login/v1/sso/signin"><input type="hidden" name="state" value="$state">
        |<input name="login" placeholder="e-mail address"> <input name="password" type="password" placeholder="password">
        |<button type="submit">Sign in</button></form></body></html>""".trimMargin()

    private fun signIn() {
        open("POST", "/login/v1/token") {
            // Wrong credentials give 401 here; this session is marked as not made through the
            // browser.
            account(form["login"], form["password"])?.let { newSession(it, byBrowser = false) } ?: throw Failure(401, "wrong login or password")
        }
        open("GET", "/login/v1/sso/auth") {
            // 32 hexadecimal characters, valid for SIGN_IN_MILLIS (10 minutes).
            val state = UUID.randomUUID().toString().replace("-", "")
            states[state] = System.currentTimeMillis() + SIGN_IN_MILLIS
            Answer(302, headers = mapOf("Location" to "$url/login/v1/sso/signin?state=$state"))
        }
        open("GET", "/login/v1/sso/signin") {
            // An unknown state reads as 0, which is never later than now, so unknown and expired
            // states both get 400. The state is not used up here, so the page can be reloaded.
            val state = query["state"]?.takeIf { (states[it] ?: 0) > System.currentTimeMillis() } ?: throw Failure(400, "unknown sign-in state")
            Answer(200, signInPage(state))
        }
        open("POST", "/login/v1/sso/signin") {
            val state = form["state"]?.takeIf { (states[it] ?: 0) > System.currentTimeMillis() } ?: throw Failure(400, "unknown sign-in state")
            // A wrong password shows the page again with 401 and keeps the state, so the user can
            // retry within its time.
            val box = account(form["login"], form["password"]) ?: return@open Answer(401, signInPage(state, "Wrong login or password."))
            // The state is used up only on a successful sign-in, so its code can't be issued
            // twice.
            states.remove(state)
            val code = UUID.randomUUID().toString().replace("-", "")
            codes[code] = Triple(box.email, state, System.currentTimeMillis() + SIGN_IN_MILLIS)
            val sessionUrl = "$url/login/v1/sso/session?code=$code"
            // The session address is form-encoded into token_url. The app must call it with this
            // same state added as a parameter.
            Answer(302, headers = mapOf("Location" to "$appLink?token_url=${encode(sessionUrl)}&state=$state"))
        }
        open("GET", "/login/v1/sso/session") {
            val code = query["code"].orEmpty()
            val (email, state, until) = codes[code] ?: throw Failure(403, "unknown code")
            // The code is removed only after both checks pass, so a call with the wrong state does
            // not use it up.
            if (query["state"] != state || until < System.currentTimeMillis()) throw Failure(403, "the code is not for this sign-in")
            codes.remove(code)
            newSession(boxes.getValue(email), byBrowser = true)
        }
        open("POST", "/login/v1/refresh") {
            // Unlike session(), this only needs the session not to have ended, so it works once
            // access time is over, and it does not check that the account is still loaded.
            val session = cookie(this)?.let(sessions::get)?.takeIf { it.until > System.currentTimeMillis() } ?: throw Failure(403, "no session")
            session.accessUntil = System.currentTimeMillis() + accessMillis
            // expires_in is in seconds: 3600 with the default access time. The session's end is
            // not moved.
            obj("data" to obj("expires_in" to accessMillis / 1000))
        }
        open("POST", "/login/v1/logout") {
            // Answers 204 and clears the cookie even without a session.
            cookie(this)?.let(sessions::remove)
            Answer(204, headers = mapOf("Set-Cookie" to "$COOKIE=; Path=/; Max-Age=0"))
        }
        api("GET", "/login/v1/sso/native/delete") {
            // is1login tells whether this session came from the browser sign-in.
            obj("is1login" to session!!.signedInByBrowser, "url" to "$url/login/v1/sso/native/delete/page")
        }
        api("GET", "/login/v1/sso/native/delete/page") {
            Answer(200, "<!DOCTYPE html><html><body><p>The account ${box.email} is deleted by the sign-in service, which is not rebuilt here.</p></body></html>")
        }
        api("GET", "/api/v2/mobile/captchapublickey") { obj("data" to obj("key" to CAPTCHA_KEY)) }
        // reCAPTCHA's check is a service that can't be had: any answer given unblocks the account.
        api("POST", "/api/v1/recaptcha/submit") {
            // Any non-blank response counts as solved; a blank one answers success false and
            // leaves the account blocked.
            val solved = !form["g-recaptcha-response"].isNullOrBlank()
            if (solved) box.blocked = false
            obj("data" to obj("success" to solved))
        }
    }

    // Mail: listings, mails, folders, drafts, attachments, search

    private fun mail() {
        api("GET", "/api/v1/mobile/profile") { box.profile(query) }
        api("PUT", "/api/v1/mobile/labels") { box.addFolder(json) }
        api("PATCH", "/api/v1/mobile/labels") { box.editFolder(json) }
        api("POST", "/api/v4/mobile/listing_queries") { box.listingQueries(json) }
        api("POST", "/api/v4/mobile/listing_info") { box.listingInfo(json) }
        // Each element of mailIDs is used through toString, so numeric ids work as well as
        // strings.
        api("POST", "/api/v4/mobile/messages") { box.messages(json.optJSONArray("mailIDs").items().map { it.toString() }) }
        api("POST", "/api/v4/mobile/conversation/{id}/messages") { box.conversation(vars.getValue("id"), json) }
        api("POST", "/api/v4/mobile/messages/move") { box.move(json) }
        api("POST", "/api/v4/mobile/messages/mass/move") { box.massMove(json) }
        // Answer(200) has no body, so respond sends 200 without Content-Type or content.
        api("POST", "/api/v4/mobile/messages/delete") { box.delete(json); Answer(200) }
        // Without the from parameter the call fails with 400.
        api("DELETE", "/api/v4/mobile/messages/mass/delete") { box.deleteAll(query["from"] ?: throw Failure(400, "no folder")) }
        api("PATCH", "/api/v1/mobile/listing/flags") { box.setUnread(json) }
        api("PATCH", "/api/v1/mobile/listing/set_labels") { box.setLabels(json) }
        api("POST", "/api/v4/mobile/search-finder") { box.search(json) }
        api("POST", "/api/v2/mobile/drafts") { box.createDraft(json) }
        api("PATCH", "/api/v2/mobile/drafts/{id}") { box.updateDraft(vars.getValue("id"), json) }
        api("POST", "/api/v2/mobile/drafts/{id}/edit") { box.updateDraft(vars.getValue("id"), json) }
        api("DELETE", "/api/v2/mobile/drafts/{id}") { box.deleteDraft(vars.getValue("id")) }
        api("POST", "/api/v2/mobile/drafts/{id}/send") { box.send(vars.getValue("id"), json) }
        // Draft attachments are uploaded with tus: created, their bytes sent (PATCH), then confirmed into the draft.
        api("POST", "/api/v2/mobile/drafts/{id}/attachments") {
            val mailId = vars.getValue("id")
            // Upload-Length is null when the header is missing or not a number; the metadata and
            // entity type go on as raw header text.
            val upload = box.createUpload(mailId, header("Upload-Length")?.toLongOrNull(), header("Upload-Metadata"), header("Entity-Type"))
            val path = "/api/v3/drafts/$mailId/attachments/${upload.id}"
            val draft = box.mailJson(box.mail(mailId))
            // The upload then lives under /api/v3 while it was created under /api/v2; Location
            // gives the absolute address.
            Answer(201, obj("attachment_id" to upload.id, "attachment_url" to path, "mail" to draft), mapOf("Location" to "$url$path", TUS))
        }
        api("HEAD", "/api/v3/drafts/{id}/attachments/{attachment}") {
            val upload = box.upload(vars.getValue("id"), vars.getValue("attachment"))
            // Upload-Offset is the number of bytes stored so far, from which a client resumes
            // after a break.
            Answer(200, headers = mapOf("Upload-Offset" to "${upload.bytes.size()}", "Upload-Length" to "${upload.length}", TUS))
        }
        api("PATCH", "/api/v3/drafts/{id}/attachments/{attachment}") {
            val upload = box.upload(vars.getValue("id"), vars.getValue("attachment"))
            // The client's offset must equal what is stored: with 1000 bytes stored, a PATCH at
            // offset 0 gets 409.
            if (header("Upload-Offset")?.toLongOrNull() != upload.bytes.size().toLong()) throw Failure(409, "the upload is at ${upload.bytes.size()}")
            // The upload can't grow past its length: 1000 stored, length 1500 and a 600-byte body
            // give 400.
            if (upload.bytes.size() + body.size > upload.length) throw Failure(400, "more bytes than Upload-Length")
            // This failure comes after the checks and before the write, so nothing is stored and
            // the offset stays. The counter drops as the Failure is made: with 2, the next two
            // valid PATCHes get 500 and the third is stored.
            if (failUploads > 0) throw Failure(500, "the upload broke off").also { failUploads-- }
            upload.bytes.write(body)
            Answer(204, headers = mapOf("Upload-Offset" to "${upload.bytes.size()}", TUS))
        }
        // A POST to the upload's own address moves the finished upload into the draft.
        api("POST", "/api/v3/drafts/{id}/attachments/{attachment}") { box.confirmUpload(vars.getValue("id"), vars.getValue("attachment")) }
        api("DELETE", "/api/v3/drafts/{id}/attachments/{attachment}") { box.deleteAttachment(vars.getValue("id"), vars.getValue("attachment")) }
        api("GET", "/api/v1/mobile/attachments") {
            // No or non-numeric start_from_timestamp passes null; a missing or non-numeric count
            // becomes 25.
            box.attachments(query["start_from_timestamp"]?.toLongOrNull(), query["count"]?.toIntOrNull() ?: 25)
        }
        api("GET", "/api/v1/mobile/attachments/{mail}/{attachment}") {
            val attachment = box.attachment(vars.getValue("mail"), vars.getValue("attachment"))
            // URLEncoder writes spaces as '+', which filename* must not have, so they become %20:
            // "my file.pdf" gives my%20file.pdf. A '+' in the name was already encoded as %2B.
            val disposition = "attachment; filename*=UTF-8''${encode(attachment.name).replace("+", "%20")}"
            Answer(200, attachment.bytes, mapOf("Content-Disposition" to disposition), attachment.mimeType)
        }
        api("PATCH", "/api/v2/mobile/highlights/{mail}/{invoice}") { box.setInvoicePaid(vars.getValue("mail"), vars.getValue("invoice"), json) }
    }

    // Account: settings, contacts, newsletters, premium, push devices, version

    private fun account() {
        api("GET", "/api/v1/mobile/aliases") { box.aliasesJson() }
        api("GET", "/api/v1/mobile/signature") { box.signatureJson() }
        api("PUT", "/api/v1/mobile/signature") { box.setSignature(json) }
        api("GET", "/api/v1/mobile/autoresponder") { box.autoresponderJson() }
        api("PUT", "/api/v1/mobile/autoresponder") { box.setAutoresponder(json) }
        api("GET", "/api/v1/options/{prefix}") { box.options(vars.getValue("prefix")) }
        api("PATCH", "/api/v1/options") { box.setOptions(json) }
        // mode is null when the query lacks it.
        api("PATCH", "/api/v4/mobile/profile/segregatormode") { box.setBindersMode(query["mode"]) }
        api("GET", "/api/v1/authorized/profile/attributes") { obj("data" to obj("birthDate" to box.birthDate)) }
        // Contacts are paged by marker, 100 per page unless per_page is a number.
        api("GET", "/api/v1/mobile/contacts") { box.contacts(query["marker"], query["per_page"]?.toIntOrNull() ?: 100) }
        // The body is passed as text, not parsed as JSON here.
        api("PUT", "/api/v1/mobile/abook") { box.addContact(String(body)) }
        api("POST", "/api/v1/newslettermanager/list") { box.mailingSenders(json) }
        api("GET", "/api/v1/newslettermanager/unsubscribe/init/{mail}") { box.unsubscribeState(vars.getValue("mail")) }
        api("POST", "/api/v1/newslettermanager/unsubscribe/submit/{mail}") { box.unsubscribe(vars.getValue("mail"), json) }
        api("GET", "/api/v1/mailpro-shopper/android/packets") {
            // A premium date only counts if it is after today.
            val until = box.premiumUntil?.takeIf { it > LocalDate.now() }
            // Packets can be bought only without such premium; availableFrom is the premium end's
            // epoch day times 86400, its start in seconds (epoch day 2 gives 172800).
            val available = packets.items().filterIsInstance<JSONObject>().map {
                obj(
                    "productID" to it.text("productID"), "months" to it.int("months"), "available" to (until == null),
                    "availableFrom" to until?.toEpochDay()?.times(86_400),
                )
            }
            // The account id is the first 32 characters of the sha of the email.
            obj("data" to obj("obfuscatedAccountID" to sha(box.email).take(32), "packets" to available))
        }
        // Billing answers unpaid here: the store confirms no purchase, so none is accepted.
        api("POST", "/api/v1/mailpro-shopper/android/{package}/accept") {
            val packet = json.text("packetID")
            // The packet is checked first, so an unknown id answers unknown_packet and a known one
            // purchase_not_paid.
            if (packets.items().none { (it as? JSONObject)?.text("productID") == packet }) throw Failure(400, "unknown_packet")
            throw Failure(400, "purchase_not_paid")
        }
        api("GET", "/api/v2/fcm/devices") { box.pushDevices() }
        api("POST", "/api/v2/fcm/devices") { box.addPushDevice(json) }
        api("PATCH", "/api/v2/fcm/devices/{id}") { box.updatePushDevice(vars.getValue("id"), json) }
        api("DELETE", "/api/v2/fcm/devices/{id}") { box.deletePushDevice(vars.getValue("id")) }
        // 209 with "title|message" asks for an update (forced below the minimum version), 200 is up to date.
        api("GET", "/api/v1/mobile/version_info") {
            // The version is the first word of User-Agent after its first '/': "App/3.2.1
            // (Android)" gives 3.2.1; a first word without '/' gives an empty version.
            val version = header("User-Agent")?.substringBefore(' ')?.substringAfter('/', "").orEmpty()
            // A key missing from appVersions never counts as being below it.
            val below = { key: String -> appVersions.text(key)?.let { compareVersions(version, it) < 0 } ?: false }
            when {
                // minimum is checked before latest, so a version below both gets the forced
                // update.
                below("minimum") -> Answer(209, obj("force_update" to true, "message" to "Update required|Version ${appVersions.text("minimum")} or newer is needed."))
                below("latest") -> Answer(209, obj("force_update" to false, "message" to "Update available|Version ${appVersions.text("latest")} is out."))
                else -> obj("force_update" to false)
            }
        }
    }

    private fun compareVersions(a: String, b: String): Int {
        // Each dot-separated part is compared as a number, and a part that is not a number counts
        // as 0.
        val (x, y) = listOf(a, b).map { version -> version.split('.').map { it.toIntOrNull() ?: 0 } }
        // Missing parts count as 0, so 1.2 equals 1.2.0, and 1.10 is above 1.9. An empty version
        // reads as 0 and is below 1.
        return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 }.compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
    }

    private companion object {
        const val COOKIE = "mailsession"
        /**
         * Ten minutes, for both sign-in states and one-time codes.
         */
        const val SIGN_IN_MILLIS = 600_000L
        const val CAPTCHA_KEY = "mailserver-captcha"
        /**
         * Added to every tus answer: creation, HEAD and PATCH.
         */
        val TUS = "Tus-Resumable" to "1.0.0"
    }
}

/** Runs the server on this machine: argument 1 is the port (8768 by default), argument 2 a JSON file of accounts and messages. */
fun main(args: Array<String>) {
    // A port argument that is not a number throws here.
    val server = MailServer(args.getOrNull(0)?.toInt() ?: 8768)
    // Loaded before start, so the first request already sees the accounts.
    args.getOrNull(1)?.let { server.load(JSONObject(File(it).readText())) }
    server.start()
    println("Mail server at ${server.url}, accounts: ${server.accounts().joinToString()}")
}
