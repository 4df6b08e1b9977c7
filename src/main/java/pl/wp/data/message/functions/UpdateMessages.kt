/*
 * Refreshes stored messages after an offset sync. It gathers the ids that the offset result
 * reports as modified or deleted, fetches them remotely in one call, and then deletes the reported
 * deletions and persists the returned messages.
 */
package pl.wp.data.message.functions

import dagger.Lazy
import javax.inject.Inject
import pl.wp.data.message.remote.MessagesRemoteRepository
import pl.wp.data.message.remote.offset_info.result.OffsetInfoRemoteResult
import pl.wp.domain.base.mapper.MappingRequirements

internal class UpdateMessages @Inject constructor(
    private val messagesRemoteRepository: Lazy<MessagesRemoteRepository>,
    private val persistMessages: Lazy<PersistMessages>,
    private val deleteMessages: Lazy<DeleteMessages>,
) {
    suspend fun updateMessagesFromRemote(email: String, remoteOffset: OffsetInfoRemoteResult) {
        // The MappingRequirements scope supplies the requireNotNull extension used on the offset
        // data, the fetch data and the messages list.
        with(MappingRequirements) {
            with(remoteOffset.data.requireNotNull()) {
                // Null entries are dropped. For example, modified [a, entry without mailId] and
                // deleted [d, null] give ids [a, d].
                val ids = ((modifiedMessages?.mapNotNull { it?.mailId }.orEmpty()) + deletedMessageIds.orEmpty().filterNotNull()).toList()
                // No remote fetch happens when nothing was modified or deleted.
                if (ids.isEmpty().not()) {
                    messagesRemoteRepository.get().fetchMessages(ids)
                        .data
                        .requireNotNull()
                        .let {
                            // Deletions are applied before persisting. The offset result travels
                            // with the messages into persistMessages.
                            deleteMessages.get()(email, it.deleted?.filterNotNull())
                            persistMessages.get()(email, it.messages.requireNotNull().filterNotNull(), remoteOffset)
                        }
                }
            }
        }
    }
}
