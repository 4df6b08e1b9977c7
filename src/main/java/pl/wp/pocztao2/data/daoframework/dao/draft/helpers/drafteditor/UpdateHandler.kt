package pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor

import javax.inject.Inject
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.daoframework.dao.draft.request.DeleteDraftRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SendDraftRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateComposerPropertiesRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateUserActionPropertiesRequest
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.helpers.DraftRelationsPropertyGenerator
import pl.wp.pocztao2.data.model.pojo.drafts.Draft
import pl.wp.pocztao2.data.model.pojo.drafts.DraftQuoteProperties
import pl.wp.pocztao2.domain.draft.GetAttachmentsData
import pl.wp.pocztao2.domain.draft.GetBccParticipantsData
import pl.wp.pocztao2.domain.draft.GetCcParticipantsData
import pl.wp.pocztao2.domain.draft.GetDraftSubject
import pl.wp.pocztao2.domain.draft.GetReceiversData
import pl.wp.pocztao2.domain.draft.model.DraftData

/**
 * Where the composer's draft comes from and goes to: it opens the draft to edit (a new one, a
 * stored one, or an answer or forward of a stored message, which quotes it), and the draft's
 * changes, sending and deletion go to DraftDao, which handles them one after another on the
 * draft's own thread.
 */
class UpdateHandler @Inject constructor(
    @JvmField var draftDao: DraftDao,
    private val conversationDao: IConversationDao,
    private val getDraftSubject: GetDraftSubject,
    private val getReceiversData: GetReceiversData,
    private val getCcParticipantsData: GetCcParticipantsData,
    private val getBccParticipantsData: GetBccParticipantsData,
    private val getAttachmentsData: GetAttachmentsData,
) {
    private val relations = DraftRelationsPropertyGenerator()

    /**
     * A stored draft that is gone opens as a new one.
     */
    fun openDraft(editContext: DraftEditContext, messageId: String?): Draft = when (editContext) {
        DraftEditContext.EDIT_EXISTING_DRAFT -> messageId?.let(draftDao::loadDraftById) ?: draftDao.currentDraft
        DraftEditContext.NEW_DRAFT_AS_A_REPLY,
        DraftEditContext.NEW_DRAFT_AS_A_REPLY_TO_ALL,
        DraftEditContext.NEW_DRAFT_AS_MESSAGE_FORWARD -> answer(editContext, requireNotNull(messageId))
        else -> draftDao.currentDraft
    }

    private fun answer(editContext: DraftEditContext, messageId: String): Draft {
        val message = conversationDao.getMessage(messageId)
        val data = DraftData(
            subject = getDraftSubject.getDraftSubject(message, editContext),
            receivers = getReceiversData.getReceivers(message, editContext),
            ccReceivers = getCcParticipantsData.getCcParticipants(message, editContext),
            bccReceivers = getBccParticipantsData.getBccParticipants(message, editContext),
            attachments = getAttachmentsData.getAttachments(message, editContext),
        )
        return draftDao.saveDraft(data).apply {
            variant = if (editContext == DraftEditContext.NEW_DRAFT_AS_MESSAGE_FORWARD) relations.forwardType else relations.replyType
            parentMailId = message.mailId
            quoteProperties = DraftQuoteProperties().apply { quoteMessage = message.message.orEmpty() }
            saveComposerProperties(this)
        }
    }

    fun saveComposerProperties(draft: Draft) {
        draftDao.enqueue(UpdateComposerPropertiesRequest(draft.draftId, draft))
    }

    /**
     * The user's marks stay on the device, so the request doesn't wait for the network.
     */
    fun saveUserActionState(draft: Draft) {
        draftDao.enqueue(UpdateUserActionPropertiesRequest(draft.draftId, draft).setSilent(true))
    }

    fun sendDraft(draft: Draft) {
        draftDao.enqueue(SendDraftRequest(draft.draftId, draft))
    }

    fun deleteDraft(draftId: String) {
        draftDao.enqueue(DeleteDraftRequest(draftId))
    }
}
