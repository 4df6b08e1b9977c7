/*
 * Removes locally stored messages of one account by id. A null or empty id list does nothing, and
 * in that case the lazily provided repository is never obtained.
 */
package pl.wp.data.message.functions

import dagger.Lazy
import javax.inject.Inject
import pl.wp.data.message.local.MessagesLocalRepository

class DeleteMessages @Inject constructor(
    private val messagesLocalRepository: Lazy<MessagesLocalRepository>,
) {
    suspend operator fun invoke(
        email: String,
        deletedMessageIds: List<String>?,
    ) {
        deletedMessageIds
            ?.ifEmpty { null }
            ?.let { ids -> messagesLocalRepository.get().deleteMessages(email, ids) }
    }
}
