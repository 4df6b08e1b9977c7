package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages

import javax.inject.Inject
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.pocztao2.ui.listing.base.ConversationOperation
import pl.wp.pocztao2.ui.listing.base.ConversationOperationIntentFacade
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Closes the conversation screen with its conversation moved to another folder: a screen that
 * opened it for a result (the listing, the search) gets the move to carry out; otherwise the move
 * is made here.
 */
class CloseMessageListWithLabelChange @Inject constructor(
    private val operationIntentFacade: ConversationOperationIntentFacade,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    suspend fun changeLabel(fragment: FragmentMessageList, folderId: FolderIdentifier) {
        val conversation = fragment.conversation ?: return
        val operation = ConversationOperation(conversation.conversationId, folderId)
        val openedForResult = fragment.activity?.callingActivity != null
        if (!openedForResult) operationIntentFacade.perform(operation, conversation)
        withContext(coroutineDispatchers.main) {
            if (openedForResult) {
                fragment.finishWithResult(operationIntentFacade.toIntent(operation))
            } else {
                fragment.activity?.finish()
            }
        }
    }
}
