/*
 * Turns a folder move into result-intent extras and back, and runs the move when the caller
 * provides the conversation. toIntent stores the conversation id, a tag for the kind of folder
 * identifier and that identifier as a string, and fromIntent rebuilds the operation from those
 * three extras. handleOperationResult parses the intent, looks the conversation up through the
 * caller's function and passes it to perform, which sends it to the DAO as a label change. Both
 * ends share the keys and tags in the private companion, so they must be changed together.
 */
package pl.wp.pocztao2.ui.listing.base

import android.content.Intent
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams

/**
 * Writes a [ConversationOperation] into the result intent of the conversation screen and reads it
 * back; a screen with no listing of its own carries the operation out here.
 */
class ConversationOperationIntentFacade @Inject constructor(
    private val conversationDao: IConversationDao,
) {

    fun toIntent(operation: ConversationOperation): Intent = Intent().apply {
        putExtra(KEY_CONVERSATION_ID, operation.conversationId)
        // Each identifier type gets its own tag so fromIntent knows which parser to use; a user
        // folder is stored as its number in decimal, e.g. UserFolderIdentifier(42u) gives kind
        // USER and value "42".
        when (val folderId = operation.targetFolderId) {
            is MainFolderIdentifier -> putFolder(KIND_MAIN, folderId.name)
            is SystemFolderIdentifier -> putFolder(KIND_SYSTEM, folderId.name)
            is ClassicBinderIdentifier -> putFolder(KIND_CLASSIC_BINDER, folderId.name)
            is SimplifiedBinderIdentifier -> putFolder(KIND_SIMPLIFIED_BINDER, folderId.name)
            is UserFolderIdentifier -> putFolder(KIND_USER, folderId.value.toString())
        }
    }

    /**
     * Null for an intent that carries no operation.
     */
    fun fromIntent(intent: Intent): ConversationOperation? {
        // A missing id or a missing value means the intent carries no operation, not an error.
        val conversationId = intent.getStringExtra(KEY_CONVERSATION_ID) ?: return null
        val value = intent.getStringExtra(KEY_FOLDER_VALUE) ?: return null
        // A missing or unknown kind tag also yields null; a value that a parser rejects is not
        // caught here.
        val folderId: FolderIdentifier = when (intent.getStringExtra(KEY_FOLDER_KIND)) {
            KIND_MAIN -> MainFolderIdentifier.valueOf(value)
            KIND_SYSTEM -> SystemFolderIdentifier.valueOf(value)
            KIND_CLASSIC_BINDER -> ClassicBinderIdentifier.valueOf(value)
            KIND_SIMPLIFIED_BINDER -> SimplifiedBinderIdentifier.valueOf(value)
            // toUInt throws NumberFormatException for text that is not a non-negative number in
            // range.
            KIND_USER -> UserFolderIdentifier(value.toUInt())
            else -> return null
        }
        return ConversationOperation(conversationId, folderId)
    }

    /**
     * Moves the conversation that the intent's operation names, found through getConversation;
     * completes at once when the intent carries none.
     */
    fun handleOperationResult(
        intent: Intent,
        getConversation: (String) -> Maybe<out IListingObject>,
    ): Completable {
        // With no operation, getConversation is never called.
        val operation = fromIntent(intent) ?: return Completable.complete()
        // If the Maybe completes empty, flatMapCompletable completes without moving anything;
        // fromAction defers the move until subscription.
        return getConversation(operation.conversationId)
            .flatMapCompletable { conversation -> Completable.fromAction { perform(operation, conversation) } }
    }

    /**
     * Moves the conversation to the operation's folder.
     */
    fun perform(operation: ConversationOperation, conversation: IListingObject) {
        // No source folder is given, so the DAO is not told where the conversation is being moved
        // from.
        conversationDao.changeListingObjectsLabels(
            ChangeLabelsParams(listOf(conversation), operation.targetFolderId, ChangeLabelsParams.SourceFolder.Undefined)
        )
    }

    /**
     * Kind and value are always written together, so fromIntent finds both or neither.
     */
    private fun Intent.putFolder(kind: String, value: String) {
        putExtra(KEY_FOLDER_KIND, kind)
        putExtra(KEY_FOLDER_VALUE, value)
    }

    /**
     * These strings are the only contract between toIntent and fromIntent; renaming one makes
     * intents written before the change unreadable.
     */
    private companion object {
        const val KEY_CONVERSATION_ID = "OPERATION_CONVERSATION_ID"
        const val KEY_FOLDER_KIND = "OPERATION_FOLDER_KIND"
        const val KEY_FOLDER_VALUE = "OPERATION_FOLDER_VALUE"
        const val KIND_MAIN = "MAIN"
        const val KIND_SYSTEM = "SYSTEM"
        const val KIND_CLASSIC_BINDER = "CLASSIC_BINDER"
        const val KIND_SIMPLIFIED_BINDER = "SIMPLIFIED_BINDER"
        const val KIND_USER = "USER"
    }
}
