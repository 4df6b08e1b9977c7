package pl.wp.pocztao2.ui.customcomponents

import android.content.Context
import javax.inject.Inject
import pl.wp.pocztao2.commons.extensions.sizeOrDefault
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager
import pl.wp.pocztao2.data.model.pojo.drafts.Draft
import pl.wp.pocztao2.ui.activity.message.ActivityMessage

/**
 * Class which provide actions of menu opened on "draft send error" tap.
 */
class DraftSendErrorDelegate @Inject constructor(
    private val liteDraftsManager: LiteDraftsManager,
    private val draftDao: DraftDao
) {

    /**
     * Open 'edit draft' screen.
     */
    fun editDraftAfterError(context: Context, draftId: String?) {
        // Runs before the editor starts, so the editor opens the draft already prepared for
        // editing.
        liteDraftsManager.prepareDraftForEditing(draftId)
        openDraftEditor(context, draftId)
    }

    /**
     * Check if recipient receiver fields are not empty.
     */
    private fun Draft.hasRecipients(): Boolean {
        // Counts To, Cc and Bcc together, e.g. 0 + 2 + 0 = 2 gives true; any one list is enough.
        return listOf(receivers, ccReceivers, bccReceivers).map { list -> list.sizeOrDefault() }
            .sum() > 0
    }

    /**
     * Check if sender has an email.
     */
    private fun Draft.hasSenderEmail() = sender?.email != null

    /**
     * Check if it's possible to resend draft.
     */
    fun canResendDraft(draftId: String?): Boolean {
        // A draftId with no stored draft gives false, so resend is not offered.
        val draft = draftDao.loadDraftById(draftId)
        return draft != null
                && !draft.state.isAttachmentsErrorOccured && !draft.state.isBlocked
                && draft.hasRecipients() && draft.hasSenderEmail()
    }

    /**
     * Open draft and edit it. Just like a normal draft would.
     */
    private fun openDraftEditor(context: Context, draftId: String?) {
        val intent = ActivityMessage.newEditDraftIntent(context, draftId)
        context.startActivity(intent)
    }

    fun removeDraft(draftId: String) {
        liteDraftsManager.resendDraft(draftId)
    }
}
