package pl.wp.pocztao2.domain.draft

import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.utils.resources.GetString
import javax.inject.Inject

/**
 * GetDraftSubject Builds the subject of a new draft
 *
 */
class GetDraftSubject @Inject constructor(
    private val getString: GetString
) {
    fun getDraftSubject(
        message: IMessage?,
        draftContextType: DraftEditContext
    ): String = addPrefixToSubject(message?.subject, draftContextType)

    /**
     * Function adds prefix to the draft subject based on draft context type.
     * By default empty string.
     * Reply prefix if draft is new draft as a reply/replyToAll message
     * Forward prefix if draft is new draft as a forward message
     *
     * @param subject string containing draft subject.
     * @param draftEditContext type of draft
     *
     * @return String containing draft subject with prefix. A null subject counts as empty.
     */
    private fun addPrefixToSubject(subject: String?, draftEditContext: DraftEditContext): String {
        // The prefix is prepended to the subject as given, without further checks. Example: with
        // the reply prefix P and subject "Hello", the result is P + "Hello". Other contexts return
        // the bare subject. A null message gives an empty string.
        return when(draftEditContext) {
            DraftEditContext.NEW_DRAFT_AS_A_REPLY, DraftEditContext.NEW_DRAFT_AS_A_REPLY_TO_ALL -> getString.getString(R.string.composer_reply_prefix)
            DraftEditContext.NEW_DRAFT_AS_MESSAGE_FORWARD -> getString.getString(R.string.composer_forward_prefix)
            else -> {""}
        }.plus(subject.orEmpty())
    }
}
