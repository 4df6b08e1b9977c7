/*
 * Builds the one-line participants label for a conversation from the messages, the user's alias
 * emails and the current folder. The chained setters supply that state, and build reads it only
 * when called, so the setters must run first. Sent-folder views and single drafts list the
 * receivers behind a "to" prefix, while other views list each message's first sender. Each
 * participant becomes a blank entry, the "me" string, or a name or email, which is shortened when
 * several are shown.
 */
package pl.wp.pocztao2.data.model.pojobuilders

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.data.model.pojo.profile.Alias
import pl.wp.pocztao2.utils.resources.GetString

class ConversationParticipantsStringBuilder(private val getString: GetString) {

    private var messages: List<Message> = listOf()
    private var currentFolderId: FolderIdentifier? = null

    /**
     * Lowercased alias emails, matched against lowercased participant emails to recognise the
     * user; empty when no aliases were given.
     */
    private var aliasesEmails: Iterable<String> = listOf()

    fun setMessages(messages: List<Message>): ConversationParticipantsStringBuilder {
        this.messages = messages
        return this
    }

    fun setAliases(aliases: Iterable<Alias>?): ConversationParticipantsStringBuilder {
        val aliases = aliases?.mapToEmails()
        return apply {
            aliasesEmails = if (aliases.isNullOrEmpty()) listOf() else aliases
        }
    }

    fun setCurrentFolderId(currentFolderId: FolderIdentifier): ConversationParticipantsStringBuilder {
        this.currentFolderId = currentFolderId
        return this
    }

    fun build(): String = participantsPrefix() + participantsString()

    private fun participantsString() = getConversationParticipants().let {
        when (it.size) {
            0 -> getString.getString(R.string.no_receivers_short)
            // A lone participant shows the whole name or email rather than the shortened first
            // part.
            1 -> it.first().getProperName(true)
            else -> {
                val properNames = it
                    .includeUserOnlyOnce()
                    .map { participant ->
                        participant.getProperName()
                    }
                // Blank entries come from participants with neither name nor email and are dropped
                // before joining.
                properNames.filterNot { it.isBlank() }.joinToString(", ")
            }
        }
    }

    private fun participantsPrefix() = if (currentFolderIsSend() || conversationIsSingleDraft()) {
        getString.getString(R.string.message_participant_to)
    } else {
        ""
    }

    /**
     * Checks run in order: both fields blank gives an empty string, a user alias gives the "me"
     * string, and otherwise the message's name or email is used.
     */
    private fun MessageParticipant.getProperName(weNeedWholeEmailAndNotOnlyFirstPart: Boolean = false): String =
        getNameForEmpty()
            ?: getNameForUser()
            ?: getNameFromMessage(weNeedWholeEmailAndNotOnlyFirstPart)

    private fun MessageParticipant.getNameFromMessage(weNeedWholeEmailAndNotOnlyFirstPart: Boolean): String {
        val name: String = if (this.name.isNullOrBlank()) {
            email
        } else {
            this.name
        }

        // The short form keeps the text before the first space and then before '@', so a two-word
        // name keeps its first word and an email keeps only its local part.
        return if (weNeedWholeEmailAndNotOnlyFirstPart) {
            name
        } else name.substringBefore(" ").substringBefore("@")
    }

    private fun MessageParticipant.getNameForUser(): String? = if (when {
        email.isNullOrBlank() -> false
        else                  -> aliasesEmails.contains(email.lowercase())
    }
    ) getString.getString(R.string.message_participant_me)
    else null

    /**
     * @return an empty [String] if both name and e-mail are blank, null otherwise
     */
    private fun MessageParticipant.getNameForEmpty(): String? =
        if (name.isNullOrBlank() && email.isNullOrBlank()) "" else null

    /**
     * Keeps a participant only the first time its key is seen. Every user alias shares the key of
     * the first alias, so several of the user's addresses collapse into one "me". Other
     * participants are keyed by their email as given, so only the first participant without an
     * email survives.
     */
    private fun Set<MessageParticipant>.includeUserOnlyOnce(): List<MessageParticipant> {
        val ignoredSet = HashSet<String?>()
        return filter { participant ->
            if (participant.shouldIncludeUser())
                // first() cannot fail here, because a match implies aliasesEmails is not empty.
                ignoredSet.add(aliasesEmails.first())
            else
                ignoredSet.add(participant.email)
        }
    }

    private fun MessageParticipant.shouldIncludeUser(): Boolean {
        return aliasesEmails.contains(email?.lowercase())
    }

    private fun getConversationParticipants(): Set<MessageParticipant> {
        // Insertion order keeps the label in message order, and the set drops repeats of an equal
        // participant.
        val set = LinkedHashSet<MessageParticipant>()
        messages.forEach {
            if (currentFolderIsSend() || conversationIsSingleDraft()) {
                it.addAllReceivers(set)
            } else {
                it.addFirstSender(set)
            }
        }
        return set
    }

    private fun Message.addFirstSender(set: MutableSet<MessageParticipant>) {
        from?.filterNotNull()?.let {
            if (it.isNotEmpty()) {
                set.add(
                    it.first()
                )
            }
        }
    }

    private fun Message.addAllReceivers(set: MutableSet<MessageParticipant>) {
        to?.filterNotNull()?.let {
            if (it.isNotEmpty()) {
                set.addAll(it)
            }
        }
    }

    /**
     * A lone message that counts as a draft also switches the label to receivers with the "to"
     * prefix.
     */
    private fun conversationIsSingleDraft() = messages.size == 1 && countDrafts() == 1

    /**
     * Counts messages flagged as draft that have labels and whose draft state is not marked to
     * send or send failed; missing flags or draft state count as false.
     */
    private fun countDrafts() = messages.count {
        it.flags?.isDraft() ?: false && !(it.draftState?.isMarkedToSendOrSendFailed()
            ?: false) && it.labels != null
    }

    private fun currentFolderIsSend() = currentFolderId == SystemFolderIdentifier.SENT

    private fun Iterable<Alias>.mapToEmails() = map { it.email.lowercase() }
}
