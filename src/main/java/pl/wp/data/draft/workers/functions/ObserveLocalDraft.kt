/*
 * Streams one draft of the logged-in user from local storage. The email is read once when
 * collection starts, so the flow keeps following that account's draft. With no logged-in user it
 * emits a single null and completes.
 */
package pl.wp.data.draft.workers.functions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import pl.wp.data.draft.local.DraftLocalRepository
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.user.local.UserLocalRepository

internal class ObserveLocalDraft internal constructor(
    private val userLocalRepository: UserLocalRepository,
    private val draftLocalRepository: DraftLocalRepository,
) {

    operator fun invoke(draftId: String): Flow<MessageLocalDto?> =
        flow {
            val loggedUserEmail = userLocalRepository.observeLoggedUserEmail().first()
            if (loggedUserEmail != null) {
                emitAll(draftLocalRepository.observeDraft(loggedUserEmail, draftId))
            } else {
                emit(null)
            }
        }
}
