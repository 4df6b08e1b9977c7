/*
 * Wraps the folder-level removal check in a Completable so a permanent delete can be chained after
 * it in an Rx stream; the check runs on each subscription, not when the Completable is built, and
 * a refused folder ends the stream with ConversationNotDeletableException.
 */
package pl.wp.pocztao2.domain.conversation

import io.reactivex.Completable
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFrom
import pl.wp.pocztao2.exceptions.ConversationNotDeletableException
import javax.inject.Inject

class RequirePermanentDeleteAllowed @Inject constructor(
    private val isConversationRemoveAllowedFrom: IsConversationRemoveAllowedFrom
){
    fun permanentDeleteCompletable(folderId : FolderIdentifier) =  Completable.create { emitter ->
        if (isConversationRemoveAllowedFrom.isRemoveAllowedForFolder(folderId)) {
            emitter.onComplete()
        } else {
            emitter.onError(ConversationNotDeletableException("Cannot remove conversations in folder $folderId"))
        }
    }
}
