package pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor

import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.drafts.Draft
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager

/**
 * The draft that the composer edits. The first start opens it (see [UpdateHandler.openDraft]) and
 * shows it; each change is stored through the update handler, as are the user's marks (the draft
 * is being edited until editing stops, or it is sent). It counts as modified when it differs from
 * the reference point that the composer sets once it shows the draft.
 */
class DraftEditor(
    val editContext: DraftEditContext,
    private val messageId: String?,
    val viewManager: ComposerViewManager?,
    val updateHandler: UpdateHandler,
) {
    private var draft: Draft? = null
    private var referencePoint: List<Any?>? = null
    private var confirmed = false
    private var sent = false
    private var deleted = false

    fun startEditing() {
        val draft = draft ?: open()
        draft.state.userActionsState.isCurrentlyEdited = true
        updateHandler.saveUserActionState(draft)
    }

    fun stopEditing() {
        val draft = draft ?: return
        if (sent || deleted) return
        draft.state.userActionsState.isCurrentlyEdited = false
        updateHandler.saveUserActionState(draft)
    }

    fun isModified(): Boolean = draft?.let { contentOf(it) != referencePoint } ?: false

    fun isSent(): Boolean = sent

    /**
     * The mail service refused the draft as it stands; the user must confirm sending it anyway.
     */
    fun isSendBlocked(): Boolean = draft?.state?.isBlocked == true && !confirmed

    fun setConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
    }

    /**
     * The draft's local id, which reopens it as an existing draft.
     */
    fun getMessageId(): String? = draft?.draftId ?: messageId

    fun setModificationReferencePoint() {
        referencePoint = draft?.let(::contentOf)
    }

    fun sendDraft() {
        val draft = draft ?: return
        sent = true
        updateHandler.sendDraft(draft)
    }

    fun deleteDraft() {
        val draft = draft ?: return
        deleted = true
        updateHandler.deleteDraft(draft.draftId)
    }

    fun setSender(email: String) = change { sender = participant(email) }

    fun setSubject(subject: String) = change { this.subject = subject }

    fun setMessage(message: String) = change { this.message = message }

    fun setQuote(quote: String) = change { quoteProperties.quoteMessage = quote }

    fun setRecipients(addresses: List<String>) = change { receivers = addresses.map(::participant) }

    fun setCcRecipients(addresses: List<String>) = change { ccReceivers = addresses.map(::participant) }

    fun setBccRecipients(addresses: List<String>) = change { bccReceivers = addresses.map(::participant) }

    fun addAttachment(attachment: IAttachment) = changeAttachments { it + attachment.toDraftAttachment() }

    /**
     * The attachment is marked to delete and leaves the composer; the uploader takes it out of the
     * draft, and back on the mail service where it was declared.
     */
    fun removeAttachment(attachment: IAttachment) = changeAttachments { attachments ->
        attachments.onEach { if (it === attachment || it.hasCommonIdsWith(attachment)) it.state.userActionState.isMarkedToDelete = true }
    }

    private fun open(): Draft = updateHandler.openDraft(editContext, messageId).also { draft ->
        this.draft = draft
        viewManager?.run {
            showDraft(
                draft.sender?.email,
                draft.receivers.addresses(),
                draft.ccReceivers.addresses(),
                draft.bccReceivers.addresses(),
                draft.subject,
                draft.message,
            )
            showQuote(draft.quoteProperties?.takeUnless { it.isExcludeQuote }?.quoteMessage)
            showAttachments(draft.attachments.orEmpty())
        }
    }

    private fun change(edit: Draft.() -> Unit) {
        val draft = draft ?: return
        draft.edit()
        updateHandler.saveComposerProperties(draft)
    }

    private fun changeAttachments(edit: (List<DraftAttachment>) -> List<DraftAttachment>) {
        change { attachments = edit(attachments.orEmpty()) }
        viewManager?.showAttachments(draft?.attachments.orEmpty().filterNot { it.state.userActionState.isMarkedToDelete })
    }

    private fun contentOf(draft: Draft): List<Any?> = listOf(
        draft.sender?.email,
        draft.receivers.addresses(),
        draft.ccReceivers.addresses(),
        draft.bccReceivers.addresses(),
        draft.subject.orEmpty(),
        draft.message.orEmpty(),
        draft.quoteProperties?.quoteMessage,
        draft.attachments.orEmpty().filterNot { it.state.userActionState.isMarkedToDelete }.map { it.id },
    )

    private fun List<MessageParticipant>?.addresses() = orEmpty().mapNotNull { it.email }

    private fun participant(email: String) = MessageParticipant().also { it.email = email }

    private fun IAttachment.toDraftAttachment() = when (this) {
        is DraftAttachment -> this
        is LocalFile -> DraftAttachment(this)
        else -> DraftAttachment().also { it.fileName = acquireAttachmentName() }
    }
}
