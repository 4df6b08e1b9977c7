package pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager

/**
 * Sets up what the composer edits: a new draft, an answer or forward of a message, or a stored
 * draft, shown by the given view manager. The draft's changes reach DraftDao through the
 * UpdateHandler of the app's component.
 */
class DraftEditorBuilder {
    private var editContext = DraftEditContext.NEW_EMPTY_DRAFT
    private var messageId: String? = null
    private var viewManager: ComposerViewManager? = null

    fun asNewDraft() = apply { setUp(DraftEditContext.NEW_EMPTY_DRAFT, null) }

    fun asExistingDraft(messageId: String?) = apply { setUp(DraftEditContext.EDIT_EXISTING_DRAFT, messageId) }

    fun asReply(messageId: String?) = apply { setUp(DraftEditContext.NEW_DRAFT_AS_A_REPLY, messageId) }

    fun asReplyToAll(messageId: String?) = apply { setUp(DraftEditContext.NEW_DRAFT_AS_A_REPLY_TO_ALL, messageId) }

    fun asForward(messageId: String?) = apply { setUp(DraftEditContext.NEW_DRAFT_AS_MESSAGE_FORWARD, messageId) }

    fun withViewManager(viewManager: ComposerViewManager?) = apply { this.viewManager = viewManager }

    fun build() = DraftEditor(
        editContext,
        messageId,
        viewManager,
        EntryPointAccessors
            .fromApplication(ApplicationPoczta.context, UpdateHandlerEntryPoint::class.java)
            .updateHandler()
    )

    private fun setUp(editContext: DraftEditContext, messageId: String?) {
        this.editContext = editContext
        this.messageId = messageId
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UpdateHandlerEntryPoint {
        fun updateHandler(): UpdateHandler
    }
}
