/*
 * Finds the first message participant whose email matches any user alias.
 */
package pl.wp.pocztao2.domain.alias

import pl.wp.pocztao2.data.model.pojo.MessageParticipant

class GetParticipantMatchingUserAlias(private val getAliasesEmails: GetAliasesEmails) {

    fun findMatchingParticipant(participants: Set<MessageParticipant>?): MessageParticipant? {
        if (participants == null) return null
        // Aliases are loaded at most once, and only when a participant is examined.
        val aliases by lazy { loadUserAliases() }
        // Comparison ignores case.
        return participants.find { participant -> aliases.any { participant?.email.equals(it, true) } }
    }

    private fun loadUserAliases() = getAliasesEmails.getAliasEmails()
}
