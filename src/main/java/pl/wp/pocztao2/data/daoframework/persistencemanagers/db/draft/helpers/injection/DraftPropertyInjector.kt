package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.injection

import io.realm.RealmList
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.local.DeleteNotLinkedMessageFields
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.drafts.Draft

/**
 * Writes what a draft holds onto its stored message: with [COMPOSER_PROPERTIES] what the composer
 * edits (sender, recipients, subject, message, quote, attachments, and what it answers), with [API_PROPERTIES] what the
 * mail service gave it (its mail id and sync state). Participants and conversations that nothing
 * links any more are deleted afterwards.
 */
internal class DraftPropertyInjector(
    private val draft: Draft,
    private val mediator: DbOperationsMediator,
    private val deleteNotLinkedMessageFields: DeleteNotLinkedMessageFields,
) {

    fun injectProperties(message: MessageLocalDto, properties: Int) {
        val draftDto = requireNotNull(message.draftValue)
        when (properties) {
            COMPOSER_PROPERTIES -> injectComposerProperties(message, draftDto)
            API_PROPERTIES -> injectApiProperties(draftDto)
        }
        deleteNotLinkedMessageFields.deleteAllNotLinked(mediator.client.realm)
    }

    /**
     * An edited draft that the mail service held is due to be synchronised again.
     */
    private fun injectComposerProperties(message: MessageLocalDto, draftDto: DraftLocalDto) {
        draftDto.sender = draft.sender?.let(::participant)
        draftDto.recipients.replaceWith(draft.receivers)
        draftDto.ccRecipients.replaceWith(draft.ccReceivers)
        draftDto.bccRecipients.replaceWith(draft.bccReceivers)
        draftDto.subject = draft.subject
        draftDto.content = draft.message
        draft.variant?.let { draftDto.messageState = it }
        draft.parentMailId?.let { draftDto.parentId = it }
        draft.quoteProperties?.let { quote ->
            val quoteDto = draftDto.quote ?: mediator.creators.draftCreator.createQuoteForDraft(draftDto)
            mediator.copiers.draftCopier.copyQuotePropertiesToDto(quote, quoteDto)
        }
        injectAttachments(draftDto)
        val now = mediator.clock.currentTimeMillis()
        draftDto.lastModifiedMillis = now
        message.modificationDateMillis = now
        if (draftDto.syncState == DraftLocalDto.SyncState.UPDATED) {
            draftDto.syncState = DraftLocalDto.SyncState.TO_UPDATE
        }
    }

    /**
     * The draft's attachments are stored under their ids; the stored ones it no longer lists are
     * deleted.
     */
    private fun injectAttachments(draftDto: DraftLocalDto) {
        val attachments = draft.attachments.orEmpty()
        draftDto.attachments
            .filter { stored -> attachments.none { it.id == stored.id } }
            .forEach { stored ->
                draftDto.attachments.remove(stored)
                mediator.deleters.draftDeleter.deleteAttachmentDto(stored)
            }
        attachments.forEach { attachment ->
            val stored = draftDto.attachments.firstOrNull { it.id != null && it.id == attachment.id }
                ?: mediator.creators.attachmentCreator.createDraftAttachment().also {
                    attachment.id = it.id
                    draftDto.attachments.add(it)
                }
            mediator.copiers.draftCopier.copyAttachmentToDto(attachment, stored)
        }
    }

    private fun injectApiProperties(draftDto: DraftLocalDto) {
        draftDto.mailId = draft.mailId
        mediator.copiers.draftCopier.copyDraftStateToDto(draft.state, draftDto)
    }

    private fun RealmList<MessageParticipantLocalDto>.replaceWith(participants: List<MessageParticipant>?) {
        clear()
        participants.orEmpty().forEach { add(participant(it)) }
    }

    private fun participant(participant: MessageParticipant): MessageParticipantLocalDto =
        mediator.creators.conversationCreator.createMessageParticipant(participant.email, participant.name)

    companion object {
        const val COMPOSER_PROPERTIES = 1
        const val API_PROPERTIES = 2
    }
}
