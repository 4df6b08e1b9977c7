// Part of the replacement of the mail service (a server that can't be had here, see MailServer):
// one account's in-memory mailbox, with its mails and their labels and flags, user folders,
// contacts, settings and push devices, and the work that the mail API's calls do on them.
package pl.wp.mailserver

import ezvcard.Ezvcard
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.time.LocalDate
import java.util.UUID

internal const val ARCHIVE = 0
internal const val INBOX = 1
internal const val SENT = 2
internal const val TRASH = 3
internal const val DRAFTS = 4
internal const val SPAM = 5
internal const val OTHER = 93
internal const val STARRED = 155
internal const val FIRST_USER_FOLDER = 156

/** The classic binders (sub-folders of the inbox) by the name the API gives them, with their labels. */
internal val BINDERS = mapOf(
    "gaming" to 144, "school" to 145, "eprescriptions" to 146, "shopping" to 147, "notifications" to 148,
    "bookings" to 149, "money" to 150, "commerce" to 152, "social" to 153, "newsletter" to 154,
)

/** The folders that hold a mail: one of them at a time, user folders included. */
private val LOCATIONS = setOf(ARCHIVE, INBOX, SENT, TRASH, DRAFTS, SPAM)
private val SYSTEM_FOLDERS = mapOf("archive" to ARCHIVE, "sent" to SENT, "trash" to TRASH, "drafts" to DRAFTS, "spam" to SPAM)
private val SYSTEM_LABEL_NAMES = mapOf(
    ARCHIVE to "Archive", INBOX to "Inbox", SENT to "Sent", TRASH to "Trash", DRAFTS to "Drafts", SPAM to "Spam",
    OTHER to "Other", STARRED to "Starred",
) + BINDERS.entries.associate { (name, label) -> label to name.replaceFirstChar(Char::uppercase) }
private val PUSH_TYPES = setOf("chrome", "ios", "android", "android_huawei")

/** A failed call: the HTTP status and the reason, which the answer carries as data.message. */
internal class Failure(val status: Int, message: String) : Exception(message)

/** A JSON object of the pairs given; null stays JSON null, collections become arrays. */
internal fun obj(vararg pairs: Pair<String, Any?>) = JSONObject().apply { pairs.forEach { (key, value) -> put(key, json(value)) } }

internal fun json(value: Any?): Any = when (value) {
    null -> JSONObject.NULL
    is Collection<*> -> JSONArray().apply { value.forEach { put(json(it)) } }
    else -> value
}

internal fun JSONObject.text(key: String): String? = if (isNull(key)) null else optString(key)

internal fun JSONObject.int(key: String): Int? = if (isNull(key)) null else optInt(key)

internal fun JSONArray?.items(): List<Any> = if (this == null) emptyList() else (0 until length()).map { get(it) }

internal fun sha(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** The days of yyyy-MM-dd dates, for the settings that the API keeps as such text. */
private fun day(text: String?): LocalDate? = text?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

/** A name and address as the API writes them; a plain string is an address without a name. */
internal data class Person(val email: String, val name: String?) {
    fun json() = obj("email" to email, "name" to name)

    companion object {
        fun of(value: Any?): Person? = when (value) {
            is JSONObject -> value.text("email")?.takeIf { it.contains('@') }?.let { Person(it, value.text("name")) }
            is String -> value.takeIf { it.contains('@') }?.let { Person(it, null) }
            else -> null
        }

        fun list(value: Any?): List<Person> = (value as? JSONArray).items().map { of(it) ?: throw Failure(400, "not an address: $it") }
    }
}

internal class Attachment(val id: String, val name: String, val mimeType: String, val bytes: ByteArray, val date: Long)

/** One mail of a mailbox. Its ETag changes with every change, so listings tell what to fetch again. */
internal class Mail(val id: String, val seq: Long, var threadId: String, var date: Long) {
    var messageId = "<$id@mailserver>"
    var from: Person? = null
    var to = emptyList<Person>()
    var cc = emptyList<Person>()
    var bcc = emptyList<Person>()
    var replyTo = emptyList<Person>()
    var subject = ""
    var html = ""
    var labels = setOf<Int>()
    var unread = false
    var answered = false
    var draft = false
    var mailing = false
    var autoReply = false
    var parentId: String? = null
    val attachments = mutableListOf<Attachment>()
    var invoices = listOf<JSONObject>()
    var deliveries = listOf<JSONObject>()
    private var version = 0
    var modified = date

    val etag get() = "$seq.$version"

    /** The text of the body without markup, as listings show it. */
    val snippet get() = html.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim().take(100)

    fun touch() {
        version++
        modified = System.currentTimeMillis()
    }
}

/** A folder rule as listing_queries gives it: a mail is in the folder when its labels match. */
internal class Rule(val allOf: Set<Int>, val noneOf: Set<Int> = emptySet(), val anyOf: Set<Int> = emptySet()) {
    fun matches(mail: Mail) =
        mail.labels.containsAll(allOf) && mail.labels.none { it in noneOf } && (anyOf.isEmpty() || mail.labels.any { it in anyOf })

    fun json() = obj("allOf" to allOf.sorted(), "anyOf" to anyOf.takeIf { it.isNotEmpty() }?.sorted(), "noneOf" to noneOf.sorted())
}

internal class Folder(var name: String, var parent: Int)

internal class Upload(val id: String, val name: String, val mimeType: String, val length: Long) {
    val bytes = ByteArrayOutputStream()
}

internal class Mailbox(val server: MailServer, val email: String, val password: String, account: JSONObject) {
    val name = account.text("name")
    val surname = account.text("surname")
    val aliases = listOf(email) + account.optJSONArray("aliases").items().map { it.toString() }
    val birthDate = account.text("birthDate")
    var blocked = account.optBoolean("blocked")
    private val highlights = account.optJSONObject("highlights") ?: obj("delivery" to true, "invoice" to true)
    private val advertId = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
    val mails = linkedMapOf<String, Mail>()
    private val folders = sortedMapOf<Int, Folder>()
    private val contacts = mutableListOf<Pair<String, Person>>()
    private val options = mutableMapOf(
        "segregator.mode" to "classic",
        "account.adsfree.expired_time" to (account.text("premiumUntil") ?: "1970-01-01"),
    ).apply { BINDERS.keys.forEach { put("segregator.groups.$it", "on") } }
    private val unsubscribed = mutableSetOf<String>()
    private val autoReplied = mutableSetOf<String>()
    private var signature = ""
    private var autoresponder = obj("enabled" to false, "subject" to null, "message" to null, "from" to null, "to" to null)
    private val pushDevices = mutableListOf<JSONObject>()
    private val uploads = mutableMapOf<String, Pair<String, Upload>>()

    fun mail(id: String) = mails[id] ?: throw Failure(404, "no mail $id")

    private fun draft(id: String) = mail(id).takeIf { it.draft } ?: throw Failure(404, "no draft $id")

    // Folders, listings and counters

    private fun binderLabel(name: String) = BINDERS[name.removePrefix("classic.")]?.takeIf { name.startsWith("classic.") }

    /** The binders on: those named in a request, else those of the account's settings. */
    private fun enabledBinders(names: JSONArray?): Set<Int> = names?.items()?.mapNotNull { binderLabel(it.toString()) }?.toSet()
        ?: BINDERS.filterKeys { options["segregator.groups.$it"] == "on" }.values.toSet()

    /** The rule of a folder named as the API names it ("user" with the user folder's label). */
    fun rule(folder: String, userLabel: Int?, enabled: Set<Int> = enabledBinders(null)): Rule = when (folder) {
        in SYSTEM_FOLDERS -> Rule(setOf(SYSTEM_FOLDERS.getValue(folder)))
        "starred" -> Rule(setOf(STARRED), setOf(TRASH, SPAM))
        "classic.main" -> Rule(setOf(INBOX), enabled)
        "simplified.main" -> Rule(setOf(INBOX), setOf(OTHER))
        "simplified.other" -> Rule(setOf(INBOX, OTHER))
        "searchResult" -> Rule(emptySet())
        "user" -> userLabel?.let { if (it in folders) Rule(setOf(it)) else throw Failure(404, "no folder $it") }
            ?: Rule(emptySet(), anyOf = folders.keys.toSet())
        else -> binderLabel(folder)?.let { Rule(setOf(INBOX, it)) } ?: throw Failure(400, "no folder $folder")
    }

    fun listingQueries(request: JSONObject): JSONObject {
        val enabled = enabledBinders(request.optJSONArray("enabledSegregators"))
        val names = listOf("archive", "sent", "trash", "spam", "drafts", "starred", "classic.main", "simplified.main", "simplified.other") +
            BINDERS.keys.map { "classic.$it" }
        return obj("data" to obj("listingQueries" to JSONObject().apply { names.forEach { put(it, rule(it, null, enabled).json()) } }))
    }

    private val newest = compareBy<Mail>({ it.date }, { it.seq })

    private fun thread(threadId: String) = mails.values.filter { it.threadId == threadId }

    /**
     * A page of a folder's conversations, newest first, from the marker on: each conversation's mails
     * (in any folder) that the client lacks or holds under another ETag are modified, the mails it
     * holds that the page no longer has are deleted; the marker points at the next page.
     */
    fun listingInfo(request: JSONObject): JSONObject {
        val options = request.optJSONObject("opts") ?: JSONObject()
        val rule = rule(request.optString("folder"), options.int("userFolderLabel"), enabledBinders(options.optJSONArray("enabledSegregators")))
        val count = request.optInt("count", 20).coerceIn(1, 500)
        val conversations = mails.values.filter(rule::matches).groupBy { it.threadId }.values
            .map { it.maxWith(newest) }.sortedWith(newest.reversed())
        val start = request.text("marker")?.let { marker ->
            val (date, seq) = marker.split('_').mapNotNull(String::toLongOrNull).takeIf { it.size == 2 } ?: throw Failure(400, "bad marker")
            conversations.indexOfFirst { it.date < date || (it.date == date && it.seq < seq) }.takeIf { it >= 0 } ?: conversations.size
        } ?: 0
        val page = conversations.drop(start).take(count)
        val pageMails = page.flatMap { thread(it.threadId) }
        val held = request.optJSONArray("mailids_etags").items().filterIsInstance<JSONObject>().associate { it.optString("mailid") to it.optString("etag") }
        return obj(
            "data" to obj(
                "deleted" to (held.keys - pageMails.map { it.id }.toSet()).toList(),
                "highlights" to pageMails.filter { it.invoices.isNotEmpty() || it.deliveries.isNotEmpty() }
                    .map { obj("mailid" to it.id, "invoices" to it.invoices, "deliveries" to it.deliveries) },
                "marker" to page.lastOrNull()?.takeIf { start + count < conversations.size }?.let { "${it.date}_${it.seq}" },
                "modified" to pageMails.filter { held[it.id] != it.etag }
                    .map { obj("mailid" to it.id, "etag" to it.etag, "modification_date" to it.modified / 1000) },
            )
        )
    }

    /** The mails asked for; those that are gone for good are listed as deleted. */
    fun messages(ids: List<String>) = obj(
        "data" to obj("messages" to ids.mapNotNull(mails::get).map(::mailJson), "deleted" to ids.filter { it !in mails })
    )

    /** A conversation's mails that the client lacks or holds under another ETag, and those it holds that are gone. */
    fun conversation(threadId: String, request: JSONObject): JSONObject {
        val mails = thread(threadId).ifEmpty { throw Failure(404, "no conversation $threadId") }
        val held = request.optJSONArray("mailids_etags").items().filterIsInstance<JSONObject>().associate { it.optString("mailid") to it.optString("etag") }
        return obj(
            "data" to obj(
                "messages" to mails.filter { held[it.id] != it.etag }.map(::mailJson),
                "deleted" to (held.keys - mails.map { it.id }.toSet()).toList(),
            )
        )
    }

    private fun unreadConversations(rule: Rule) = mails.values.filter { it.unread && rule.matches(it) }.map { it.threadId }.distinct().size

    /** The labels with their unread conversations; label 1 counts the main listing of the binders mode. */
    private fun labels(withBinders: Boolean): List<JSONObject> {
        val main = if (options["segregator.mode"] == "simplified") "simplified.main" else "classic.main"
        val system = SYSTEM_LABEL_NAMES.filterKeys { withBinders || (it != OTHER && it !in BINDERS.values) }.map { (id, name) ->
            val rule = when (id) {
                INBOX -> rule(main, null)
                OTHER -> rule("simplified.other", null)
                STARRED -> rule("starred", null)
                in BINDERS.values -> Rule(setOf(INBOX, id))
                else -> Rule(setOf(id))
            }
            obj("id" to id, "name" to name, "unread" to unreadConversations(rule), "parent" to -1, "faccount_id" to null)
        }
        return system + folders.map { (id, folder) ->
            obj("id" to id, "name" to folder.name, "unread" to unreadConversations(Rule(setOf(id))), "parent" to folder.parent, "faccount_id" to null)
        }
    }

    fun profile(query: Map<String, String>): JSONObject {
        val data = obj(
            "email" to email, "name" to name, "surname" to surname, "adv_uuid" to advertId,
            "developer_options_activated" to false, "highlights" to highlights,
            "labels" to labels(query["all_seg"] == "1"),
        )
        query["omit"]?.split('+', ' ')?.forEach { data.remove(it) }
        return obj("data" to data)
    }

    /** A new user folder, under another user folder or at the top (-1); names are unique among siblings. */
    fun addFolder(request: JSONObject): JSONObject {
        val folder = Folder(request.text("name")?.trim()?.ifEmpty { null } ?: throw Failure(400, "no name"), request.optInt("parent", -1))
        checkFolder(null, folder)
        val id = maxOf(FIRST_USER_FOLDER - 1, folders.keys.maxOrNull() ?: 0) + 1
        folders[id] = folder
        return obj("id" to id)
    }

    fun editFolder(request: JSONObject) {
        val id = request.optInt("id")
        val folder = folders[id] ?: throw Failure(404, "no folder $id")
        val edited = Folder(request.text("name")?.trim()?.ifEmpty { null } ?: folder.name, request.optInt("parent", folder.parent))
        checkFolder(id, edited)
        folder.name = edited.name
        folder.parent = edited.parent
    }

    private fun checkFolder(id: Int?, folder: Folder) {
        var parent = folder.parent
        while (parent != -1) {
            if (parent == id) throw Failure(400, "a folder can't be inside itself")
            parent = folders[parent]?.parent ?: throw Failure(400, "no folder $parent")
        }
        if (folders.any { (other, it) -> other != id && it.parent == folder.parent && it.name.equals(folder.name, ignoreCase = true) }) {
            throw Failure(409, "folder ${folder.name} exists")
        }
    }

    // Moving, flags and deleting

    /** The labels of a mail moved to a folder: its place changes, its star and binders stay unless the target sets them. */
    private fun movedLabels(labels: Set<Int>, target: String, userLabel: Int?): Set<Int> {
        if (target == "starred") return labels + STARRED
        val kept = labels.filter { it !in LOCATIONS && it < FIRST_USER_FOLDER }.toMutableSet()
        when (target) {
            in SYSTEM_FOLDERS -> kept += SYSTEM_FOLDERS.getValue(target)
            "classic.main", "simplified.main" -> { kept -= BINDERS.values.toSet() + OTHER; kept += INBOX }
            "simplified.other" -> kept += setOf(INBOX, OTHER)
            "user" -> kept += userLabel?.takeIf { it in folders } ?: throw Failure(400, "no user folder to move to")
            else -> { kept -= BINDERS.values.toSet(); kept += setOf(INBOX, OTHER, binderLabel(target) ?: throw Failure(400, "no folder $target")) }
        }
        return kept
    }

    /** Sets the labels and answers the label sets that changed, per mail and per conversation, before and after. */
    private fun relabel(changes: Map<Mail, Set<Int>>): JSONObject {
        val threadLabels = { threadId: String -> thread(threadId).flatMap { it.labels }.toSortedSet().toList() }
        val before = changes.keys.map { it.threadId }.distinct().associateWith(threadLabels)
        val messages = changes.map { (mail, labels) -> listOf(mail.labels.sorted(), labels.sorted()) }.distinct()
        changes.filter { (mail, labels) -> mail.labels != labels }.forEach { (mail, labels) ->
            mail.labels = labels
            mail.touch()
        }
        val conversations = before.map { (threadId, labels) -> listOf(labels, threadLabels(threadId)) }.distinct()
        return obj("data" to obj("conversations" to conversations, "messages" to messages))
    }

    /** Moves the mails named (with their conversations' mails in the source folder when conversations are on). */
    fun move(request: JSONObject): JSONObject {
        val options = request.optJSONObject("opts") ?: JSONObject()
        val source = rule(request.optString("moveFrom"), options.int("moveFromUserFolderLabel"))
        val mails = request.optJSONArray("mailIDs").items().mapNotNull { mails[it.toString()] }
            .flatMap { if (request.optBoolean("convEnabled")) thread(it.threadId).filter(source::matches) else listOf(it) }.distinct()
        return relabel(mails.associateWith { movedLabels(it.labels, request.optString("moveTo"), options.int("moveToUserFolderLabel")) })
    }

    /** Moves every mail of the source folders. */
    fun massMove(request: JSONObject): JSONObject {
        val sources = request.optJSONArray("moveFrom").items().filterIsInstance<JSONObject>()
            .map { rule(it.optString("name"), it.optJSONObject("userFolder")?.int("label")) }
        val target = request.optString("moveTo")
        val label = request.optJSONObject("moveToUserFolder")?.int("label")
        return relabel(mails.values.filter { mail -> sources.any { it.matches(mail) } }.associateWith { movedLabels(it.labels, target, label) })
    }

    /** Sets the unread flag of the conversations' received mails (all of them when marked read). */
    fun setUnread(request: JSONObject) {
        val unread = request.optJSONObject("flags")?.optBoolean("unread") ?: throw Failure(400, "no flags")
        val ids = request.optJSONArray("ids").items().map { it.toString() }.toSet()
        mails.values.filter { it.threadId in ids && !it.draft && (!unread || SENT !in it.labels) && it.unread != unread }
            .forEach { it.unread = unread; it.touch() }
    }

    /** Gives each mail named the labels named; every label must be one the account has. */
    fun setLabels(request: JSONObject) {
        val changes = request.optJSONArray("messages").items().filterIsInstance<JSONObject>().associate { entry ->
            val labels = entry.optJSONArray("labels").items().map { it as? Int ?: throw Failure(400, "not a label: $it") }.toSet()
            labels.firstOrNull { it !in SYSTEM_LABEL_NAMES && it !in folders }?.let { throw Failure(400, "no label $it") }
            mail(entry.optString("mailID")) to labels
        }
        relabel(changes)
    }

    /** Deleting from trash or spam is for good; from any other folder it moves the mails to trash. */
    private fun delete(mails: List<Mail>, from: String) {
        if (from == "trash" || from == "spam") {
            mails.forEach { this.mails.remove(it.id) }
        } else {
            relabel(mails.associateWith { movedLabels(it.labels, "trash", null) })
        }
    }

    fun delete(request: JSONObject) {
        val from = request.optString("deleteFrom")
        val source = rule(from, null, enabledBinders(request.optJSONObject("opts")?.optJSONArray("enabledSegregators")))
        delete(request.optJSONArray("mailIDs").items().mapNotNull { mails[it.toString()] }.filter(source::matches), from)
    }

    fun deleteAll(from: String) = delete(mails.values.filter(rule(from, null)::matches), from)

    // Drafts and sending

    private fun applyDraft(draft: Mail, request: JSONObject) {
        if (request.has("from")) {
            val from = Person.of(request.opt("from")) ?: throw Failure(400, "no sender")
            if (aliases.none { it.equals(from.email, ignoreCase = true) }) throw Failure(400, "${from.email} is not an address of the account")
            draft.from = from
        }
        if (request.has("to")) draft.to = Person.list(request.opt("to"))
        if (request.has("cc")) draft.cc = Person.list(request.opt("cc"))
        if (request.has("bcc")) draft.bcc = Person.list(request.opt("bcc"))
        if (request.has("reply_to")) draft.replyTo = Person.list(request.opt("reply_to"))
        request.text("subject")?.let { draft.subject = it }
        request.text("message")?.let { draft.html = it }
        draft.date = System.currentTimeMillis()
    }

    /** A new draft; one that answers or forwards a mail (parent_mailid) joins that mail's conversation. */
    fun createDraft(request: JSONObject): JSONObject {
        val parent = request.text("parent_mailid")?.let(::mail)
        val seq = server.nextSeq()
        val draft = Mail("m$seq", seq, parent?.threadId ?: "c$seq", System.currentTimeMillis())
        draft.from = Person(email, listOfNotNull(name, surname).joinToString(" ").ifEmpty { null })
        draft.parentId = parent?.id
        draft.draft = true
        draft.labels = setOf(DRAFTS)
        applyDraft(draft, request)
        mails[draft.id] = draft
        return obj("mail" to mailJson(draft))
    }

    fun updateDraft(id: String, request: JSONObject): JSONObject {
        val draft = draft(id)
        applyDraft(draft, request)
        draft.touch()
        return obj("mail" to mailJson(draft))
    }

    fun deleteDraft(id: String) {
        mails.remove(draft(id).id)
    }

    /** Sends a draft: it lands in Sent, and a copy in the inbox of each recipient that is an account of this server. */
    fun send(id: String, request: JSONObject): JSONObject {
        val draft = draft(id)
        applyDraft(draft, request)
        if ((draft.to + draft.cc + draft.bcc).isEmpty()) throw Failure(400, "no recipients")
        if (uploads.values.any { it.first == id }) throw Failure(409, "an attachment is still uploading")
        draft.draft = false
        draft.labels = setOf(SENT)
        draft.parentId?.let(mails::get)?.let { it.answered = true; it.touch() }
        draft.touch()
        server.deliver(draft)
        return obj("mail" to mailJson(draft))
    }

    /** Files a copy of a mail sent by anyone into the inbox, then answers it when the autoresponder is on. */
    fun receive(sent: Mail, binder: Int?, unread: Boolean = true) {
        val seq = server.nextSeq()
        val mail = Mail("m$seq", seq, sent.threadId, sent.date)
        mail.messageId = sent.messageId
        mail.from = sent.from
        mail.to = sent.to
        mail.cc = sent.cc
        mail.replyTo = sent.replyTo
        mail.subject = sent.subject
        mail.html = sent.html
        mail.mailing = sent.mailing
        mail.autoReply = sent.autoReply
        mail.invoices = sent.invoices.map { JSONObject(it.toString()) }
        mail.deliveries = sent.deliveries.map { JSONObject(it.toString()) }
        mail.attachments += sent.attachments
        mail.labels = setOfNotNull(INBOX, binder, binder?.let { OTHER })
        mail.unread = unread
        mails[mail.id] = mail
        autoAnswer(mail)
    }

    private fun autoAnswer(mail: Mail) {
        val sender = mail.from?.email?.lowercase() ?: return
        val today = LocalDate.now()
        val from = day(autoresponder.text("from"))
        val to = day(autoresponder.text("to"))
        if (!autoresponder.optBoolean("enabled") || mail.autoReply || mail.mailing || sender in aliases.map { it.lowercase() } ||
            (from != null && today < from) || (to != null && today > to) || !autoReplied.add(sender)
        ) return
        val seq = server.nextSeq()
        val answer = Mail("m$seq", seq, mail.threadId, System.currentTimeMillis())
        answer.from = Person(email, name)
        answer.to = listOf(mail.from!!)
        answer.subject = autoresponder.text("subject") ?: "Re: ${mail.subject}"
        answer.html = autoresponder.text("message").orEmpty()
        answer.autoReply = true
        answer.labels = setOf(SENT)
        mails[answer.id] = answer
        server.deliver(answer)
    }

    // Draft attachments: created, uploaded (tus), confirmed into the draft, deleted

    fun createUpload(mailId: String, length: Long?, metadata: String?, mimeType: String?): Upload {
        draft(mailId)
        if (length == null || length < 0) throw Failure(400, "no Upload-Length")
        val fields = metadata.orEmpty().split(',').map { it.trim().split(' ', limit = 2) }.associate { it[0] to it.getOrNull(1) }
        val name = fields["filename"]?.let { runCatching { String(java.util.Base64.getDecoder().decode(it)) }.getOrNull() } ?: "attachment"
        val upload = Upload("a${server.nextSeq()}", name, mimeType ?: "application/octet-stream", length)
        uploads[upload.id] = mailId to upload
        return upload
    }

    fun upload(mailId: String, id: String) = uploads[id]?.takeIf { it.first == mailId }?.second ?: throw Failure(404, "no upload $id")

    fun confirmUpload(mailId: String, id: String) {
        val upload = upload(mailId, id)
        if (upload.bytes.size().toLong() != upload.length) throw Failure(409, "upload $id is not complete")
        uploads.remove(id)
        draft(mailId).apply { attachments += Attachment(id, upload.name, upload.mimeType, upload.bytes.toByteArray(), System.currentTimeMillis()) }.touch()
    }

    fun deleteAttachment(mailId: String, id: String): JSONObject {
        val draft = draft(mailId)
        if (uploads.remove(id) == null && !draft.attachments.removeIf { it.id == id }) throw Failure(404, "no attachment $id")
        draft.touch()
        return obj("mail" to mailJson(draft))
    }

    fun attachment(mailId: String, id: String) = mail(mailId).attachments.firstOrNull { it.id == id } ?: throw Failure(404, "no attachment $id")

    /** The attachments of the account's mails, newest first, older than the timestamp (seconds) when one is given. */
    fun attachments(before: Long?, count: Int) = obj(
        "data" to mails.values.flatMap { mail -> mail.attachments.map { mail to it } }
            .filter { before == null || it.second.date / 1000 < before }
            .sortedByDescending { it.second.date }.take(count.coerceIn(1, 500))
            .map { (mail, attachment) -> attachmentJson(mail, attachment) }
    )

    // Search

    fun search(request: JSONObject): JSONObject {
        val words = request.optString("query").lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) throw Failure(400, "no query")
        val marker = request.text("marker")?.takeIf { it.isNotEmpty() }
        val start = marker?.toIntOrNull() ?: if (marker == null) 0 else throw Failure(400, "bad marker")
        val count = request.optInt("count", 20).coerceIn(1, 500)
        val found = mails.values.filter { mail ->
            val text = listOf(mail.subject, mail.snippet, (listOfNotNull(mail.from) + mail.to + mail.cc).joinToString { "${it.name} ${it.email}" })
                .joinToString(" ").lowercase()
            words.all(text::contains)
        }.sortedWith(newest.reversed())
        val page = found.drop(start).take(count).map { mail ->
            obj(
                "mailid" to mail.id, "incoming_date" to mail.date / 1000, "subject" to mail.subject, "snippet" to mail.snippet,
                "labelids" to mail.labels.sorted(), "conversation_id" to mail.threadId,
                "flags" to obj("unread" to mail.unread, "attachment" to mail.attachments.isNotEmpty(), "answered" to mail.answered, "draft" to mail.draft),
                "from" to listOfNotNull(mail.from).map { it.json() }, "to" to mail.to.map { it.json() },
                "attachments" to mail.attachments.map { attachmentJson(mail, it) }, "mailing" to mailingJson(mail), "marker" to marker.orEmpty(),
            )
        }
        val next = (start + count).takeIf { it < found.size }?.toString().orEmpty()
        return obj("data" to obj("messagesInfo" to obj("messages" to page), "nextPageMarker" to next))
    }

    // Contacts

    /** A page of contacts by name; the marker is where the next page starts. */
    fun contacts(marker: String?, perPage: Int): JSONObject {
        val start = marker?.let { it.toIntOrNull() ?: throw Failure(400, "bad marker") } ?: 0
        val count = perPage.coerceIn(1, 500)
        val sorted = contacts.sortedBy { (it.second.name ?: it.second.email).lowercase() }
        val next = (start + count).takeIf { it < sorted.size }?.toString()
        return obj(
            "data" to sorted.drop(start).take(count).map { (id, person) -> obj("id" to id, "email" to person.email, "fn" to person.name) },
            "_meta" to obj("marker" to next, "count" to sorted.size),
        )
    }

    fun addContact(vCard: String): JSONObject {
        val card = runCatching { Ezvcard.parse(vCard).first() }.getOrNull() ?: throw Failure(400, "not a vCard")
        val address = card.emails.firstOrNull()?.value ?: throw Failure(400, "no e-mail address")
        if (contacts.any { it.second.email.equals(address, ignoreCase = true) }) throw Failure(409, "$address is a contact")
        val name = card.formattedName?.value ?: card.structuredName?.let { listOfNotNull(it.given, it.family).joinToString(" ") }
        val id = "ct${server.nextSeq()}"
        contacts += id to Person(address, name?.ifEmpty { null })
        return obj("data" to obj("contact_id" to id))
    }

    // Settings

    fun aliasesJson() = obj("data" to aliases.map { obj("email" to it, "name" to listOfNotNull(name, surname).joinToString(" "), "default" to (it == email)) })

    /** The settings whose keys start with the name given, e.g. segregator or account.adsfree. */
    fun options(prefix: String) = obj("data" to JSONObject(options.filterKeys { it.startsWith(prefix) }))

    /** Turns binders on or off; only binder settings may be changed this way. */
    fun setOptions(request: JSONObject) {
        val changes = request.keys().asSequence().associateWith { request.optString(it) }
        changes.forEach { (key, value) ->
            if (key.removePrefix("segregator.groups.") !in BINDERS || value !in setOf("on", "off")) throw Failure(400, "can't set $key to $value")
        }
        options.putAll(changes)
    }

    fun setBindersMode(mode: String?) {
        if (mode != "classic" && mode != "simplified") throw Failure(400, "no mode $mode")
        options["segregator.mode"] = mode
    }

    val premiumUntil get() = day(options["account.adsfree.expired_time"])

    fun signatureJson() = obj("data" to obj("signature" to signature))

    fun setSignature(request: JSONObject) {
        signature = request.text("signature") ?: throw Failure(400, "no signature")
    }

    fun autoresponderJson() = obj("data" to autoresponder)

    /** An autoresponder that is on needs its dates, as yyyy-MM-dd, the end not before the start. */
    fun setAutoresponder(request: JSONObject) {
        val enabled = request.optBoolean("enabled")
        val from = day(request.text("from"))
        val to = day(request.text("to"))
        if (enabled && (from == null || to == null || to < from)) throw Failure(400, "an autoresponder needs its dates")
        autoresponder = obj(
            "enabled" to enabled, "subject" to request.text("subject"), "message" to request.text("message"),
            "from" to request.text("from"), "to" to request.text("to"),
        )
        autoReplied.clear()
    }

    // Newsletters

    /** The senders of mailings, newest first, one entry a sender, without those unsubscribed from. */
    fun mailingSenders(request: JSONObject): JSONObject {
        val count = request.optInt("count", 20).coerceIn(1, 500)
        val page = request.optInt("page", 1).coerceAtLeast(1)
        val senders = mails.values.filter { it.mailing && it.from != null && it.from!!.email.lowercase() !in unsubscribed }
            .groupBy { it.from!!.email.lowercase() }.values.map { it.maxWith(newest) }.sortedWith(newest.reversed())
        return obj(
            "has_more" to (page * count < senders.size),
            "senders" to senders.drop((page - 1) * count).take(count).map {
                obj(
                    "email" to it.from!!.email, "incoming_date" to it.date / 1000, "mailid" to it.id,
                    "name" to (it.from!!.name ?: it.from!!.email), "snippet" to it.snippet, "subject" to it.subject,
                )
            },
        )
    }

    fun unsubscribeState(mailId: String): JSONObject {
        val mail = mail(mailId)
        val sender = mail.from?.email?.lowercase()
        val status = when {
            !mail.mailing || sender == null -> "UNSUB_NO_OPTIONS"
            sender in unsubscribed -> "UNSUB_ALREADY_DONE"
            else -> "UNSUB_BY_ONE_CLICK"
        }
        return obj("data" to obj("status" to status, "mailid" to mailId, "email" to sender))
    }

    /** Unsubscribes from the mail's sender, given the state that init answered. */
    fun unsubscribe(mailId: String, request: JSONObject) {
        val state = unsubscribeState(mailId).getJSONObject("data")
        if (state.optString("status") != "UNSUB_BY_ONE_CLICK" || request.optString("status") != state.optString("status")) {
            throw Failure(400, "no unsubscribing from this mail")
        }
        val sender = state.getString("email")
        unsubscribed += sender
        mails.values.filter { it.from?.email?.lowercase() == sender }.forEach { it.touch() }
    }

    /** Marks an invoice of a mail paid or not. */
    fun setInvoicePaid(mailId: String, invoiceId: String, request: JSONObject) {
        val mail = mail(mailId)
        val invoice = mail.invoices.firstOrNull { it.optString("id") == invoiceId } ?: throw Failure(404, "no invoice $invoiceId")
        invoice.put("paid", request.optBoolean("paid"))
        mail.touch()
    }

    // Push devices

    fun pushDevices() = obj("data" to pushDevices)

    fun addPushDevice(request: JSONObject): JSONObject {
        val token = request.text("registration_id") ?: throw Failure(400, "no registration_id")
        val device = pushDevices.firstOrNull { it.optString("registration_id") == token }
            ?: obj("id" to "d${server.nextSeq()}", "added" to System.currentTimeMillis(), "registration_id" to token)
        return updatePushDevice(device, request).also { if (device !in pushDevices) pushDevices += device }
    }

    fun updatePushDevice(id: String, request: JSONObject) =
        updatePushDevice(pushDevices.firstOrNull { it.optString("id") == id } ?: throw Failure(404, "no device $id"), request)

    private fun updatePushDevice(device: JSONObject, request: JSONObject): JSONObject {
        val type = request.text("type") ?: device.text("type")
        if (type !in PUSH_TYPES) throw Failure(400, "no device type $type")
        device.put("type", type)
        request.text("registration_id")?.let { device.put("registration_id", it) }
        return obj("data" to device)
    }

    fun deletePushDevice(id: String) {
        if (!pushDevices.removeIf { it.optString("id") == id }) throw Failure(404, "no device $id")
    }

    // JSON of mails

    private fun mailingJson(mail: Mail) = if (mail.mailing) JSONObject() else null

    /** The original is the download's full address (the app strips the service's host off); the thumbnail, a path (empty for a file that has none, as the attachment cells read it). */
    private fun attachmentJson(mail: Mail, attachment: Attachment): JSONObject {
        val path = "/api/v1/mobile/attachments/${mail.id}/${attachment.id}"
        return obj(
            "id" to attachment.id, "name" to attachment.name, "mimetype" to attachment.mimeType, "size" to attachment.bytes.size,
            "modification_date" to attachment.date / 1000, "original" to server.url + path,
            "thumbnail" to (path.takeIf { attachment.mimeType.startsWith("image/") } ?: ""),
        )
    }

    fun mailJson(mail: Mail) = obj(
        "mailid" to mail.id, "message_id" to mail.messageId, "conversation_id" to mail.threadId, "etag" to mail.etag,
        "subject" to mail.subject, "from" to listOfNotNull(mail.from).map { it.json() }, "to" to mail.to.map { it.json() },
        "cc" to mail.cc.map { it.json() }, "bcc" to mail.bcc.map { it.json() }, "reply_to" to mail.replyTo.map { it.json() },
        "incoming_date" to mail.date / 1000, "snippet" to mail.snippet, "message" to mail.html,
        "attachments" to mail.attachments.map { attachmentJson(mail, it) },
        "flags" to obj(
            "answered" to mail.answered, "draft" to mail.draft, "unread" to mail.unread, "mailing" to mail.mailing,
            "listUnsubscribe" to (mail.mailing && mail.from?.email?.lowercase() !in unsubscribed),
            "verifiedSender" to (mail.from?.let { server.isLocal(it.email) } ?: false), "verifiedSenderPro" to false,
        ),
        "labelids" to mail.labels.sorted(), "mailing" to mailingJson(mail), "why_spam" to null,
    )
}
