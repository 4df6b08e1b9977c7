/*
 * Every call except getMessageId goes through editor(), so setDraftEditor must come first or the
 * call throws IllegalStateException. getMessageId answers null instead. Recipient sets from the
 * chip fields become lists of their destination strings before they reach the draft.
 */
package pl.wp.pocztao2.ui.viewcontroller.viewcontrollers.message

import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.DraftEditor
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment
import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEntry

/**
 * Carries the composer's edits to the draft being edited: the views and the controller talk to
 * this listener, and it hands each change to the draft editor in the form the draft keeps it
 * (recipients as addresses).
 */
class ComposerListener {

    /**
     * Null until setDraftEditor is called. A later call replaces it, and all calls after that go
     * to the new editor.
     */
    private var draftEditor: DraftEditor? = null

    fun setDraftEditor(draftEditor: DraftEditor) {
        this.draftEditor = draftEditor
    }

    fun startEditing() = editor().startEditing()

    fun stopEditing() = editor().stopEditing()

    fun isModified(): Boolean = editor().isModified()

    fun isSent(): Boolean = editor().isSent()

    fun isSendBlocked(): Boolean = editor().isSendBlocked()

    fun sendDraft() = editor().sendDraft()

    fun deleteDraft() = editor().deleteDraft()

    fun setConfirmed(confirmed: Boolean) = editor().setConfirmed(confirmed)

    /**
     * The only call that tolerates a missing editor: it gives null rather than throwing.
     */
    fun getMessageId(): String? = draftEditor?.getMessageId()

    fun setModificationReferencePoint() = editor().setModificationReferencePoint()

    fun setSender(email: String) = editor().setSender(email)

    fun setSubject(subject: String) = editor().setSubject(subject)

    fun setMessage(message: String) = editor().setMessage(message)

    fun setQuote(quote: String) = editor().setQuote(quote)

    /**
     * Each call replaces the whole To list with the set's current contents. The Cc and Bcc methods
     * below do the same for their lists.
     */
    fun updateRecipients(recipients: Set<RecipientEntry>) = editor().setRecipients(recipients.addresses())

    fun updateCcRecipients(recipients: Set<RecipientEntry>) = editor().setCcRecipients(recipients.addresses())

    fun updateBccRecipients(recipients: Set<RecipientEntry>) = editor().setBccRecipients(recipients.addresses())

    fun addAttachment(attachment: IAttachment) = editor().addAttachment(attachment)

    fun removeAttachment(attachment: IAttachment) = editor().removeAttachment(attachment)

    /**
     * Keeps the set's iteration order. Two entries with the same destination give that address
     * twice.
     */
    private fun Set<RecipientEntry>.addresses(): List<String> = map { it.destination }

    /**
     * Throws IllegalStateException with this message when no editor has been set.
     */
    private fun editor(): DraftEditor = checkNotNull(draftEditor) { "No draft is being edited" }
}
