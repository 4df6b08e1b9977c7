/*
 * Fetches one page of offset information for a folder, applies the message changes it reports, and
 * returns a marker for the next page. fetchOffsetData derives the next page index from the current
 * marker and builds the request through GetOffsetInfoRequest. UpdateMessages then syncs the
 * reported messages before the remote marker and index are wrapped into a new OffsetMarker. The
 * returned marker is what a following call passes in as currentOffsetMarker.
 */
package pl.wp.data.message.functions

import dagger.Lazy
import java.util.concurrent.CancellationException
import javax.inject.Inject
import pl.wp.data.message.OffsetMarker
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.remote.offset_info.OffsetInfoRemoteRepository
import pl.wp.data.message.remote.offset_info.result.OffsetInfoRemoteResult
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.feature.base.SessionException
import pl.wp.scriptorium.logThrowableWithTag

internal class UpdateOffsetDataFromRemote @Inject constructor(
    private val offsetInfoRemoteRepository: Lazy<OffsetInfoRemoteRepository>,
    private val updateMessages: UpdateMessages,
    private val getOffsetInfoRequest: GetOffsetInfoRequest,
) {
    suspend fun fetchOffsetData(
        email: String,
        folderId: FolderIdentifier,
        offsetSize: Int,
        localConversations: Sequence<MessageLocalDto?>,
        currentOffsetMarker: OffsetMarker?,
        bindersListingRuleMode: BindersListingRuleMode,
    ): Result<OffsetMarker> = try {
        // The index is one past the current marker, or 0 on the first page. A marker with
        // offsetIndex 2 requests index 3.
        val nextOffsetIndex = currentOffsetMarker?.let { it.offsetIndex + 1 } ?: 0
        offsetInfoRemoteRepository.get().fetchOffsetInfo(
            getOffsetInfoRequest.createRequest(
                offsetSize = offsetSize,
                folderId = folderId,
                nextOffsetIndex = nextOffsetIndex,
                localConversations = localConversations,
                marker = currentOffsetMarker?.value,
                bindersListingRuleMode = bindersListingRuleMode,
            )
        )
            .also { updateMessages.updateMessagesFromRemote(email, it) }
            .let { toOffsetMarker(it, nextOffsetIndex) }
            .let { Result.success(it) }
    } catch (e: Throwable) {
        // Cancellation and session errors are rethrown to the caller. Every other throwable is
        // logged and returned as Result.failure.
        when (e) {
            is CancellationException, is SessionException -> throw e
            else -> e.logThrowableWithTag(this).let { Result.failure(e) }
        }
    }

    private fun toOffsetMarker(remoteOffset: OffsetInfoRemoteResult?, nextOffsetIndex: Int) = OffsetMarker(
        value = remoteOffset?.data?.marker?.takeUnless { it.isBlank() },
        offsetIndex = nextOffsetIndex,
    )
}
