package pl.wp.pocztao2.domain.draft

import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import javax.inject.Inject

/**
 * FilterValidParticipants Component that filters a list of message participants based on the
 * validity of their email addresses and whether they match a user's alias
 *
 */
class FilterValidParticipantsExcept @Inject constructor() {

    /**
     * Filters a list of [MessageParticipant] objects based on the validity of their email addresses.
     * Null entries are dropped. Returns a list of valid [MessageParticipant] objects.
     *
     * @param list The list of MessageParticipant objects to be filtered.
     * @param emailAlias The email alias to exclude from the filtered list.
     * @return A list of valid MessageParticipant objects.
     */
    fun filterValidParticipants(
        list: List<MessageParticipant?>,
        emailAlias: String?
    ): List<MessageParticipant> = list
        .filterNotNull()
        .filter { isValidParticipantEmail(email = it.email, emailAlias = emailAlias) }

    /**
     * Checks if an email address is valid and does not match the provided email alias.
     *
     * @param email The email address to check.
     * @param emailAlias The email alias to exclude.
     * @return `true` if the email is neither null nor empty and does not equal the alias, ignoring case; `false` otherwise.
     */
    private fun isValidParticipantEmail(email: String?, emailAlias: String?): Boolean =
        !email.isNullOrEmpty() && !email.equals(emailAlias, true)
}
