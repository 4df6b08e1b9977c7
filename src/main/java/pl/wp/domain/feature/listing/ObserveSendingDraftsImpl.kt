/*
 * Streams the logged-in user's drafts that are being sent, as listing items. The owner is resolved
 * once, then that owner's alias emails are followed, and each new alias set restarts the drafts
 * observation. Each drafts batch becomes items where content is turned into a snippet and
 * recipients matching an alias become UserParticipant. The whole stream is wrapped by
 * applySideEffect with clearUserOnForceLogout.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.AliasesDao
import pl.wp.domain.data.SendingDraftDao
import pl.wp.domain.data.model.listing.SendingDraft
import pl.wp.domain.data.model.listing.SendingDraftItem
import pl.wp.domain.data.model.listing.UserParticipant
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

internal class ObserveSendingDraftsImpl(
    private val sendingDraftDao: SendingDraftDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val generateDraftSnippet: GenerateDraftSnippet,
    private val aliasesDao: AliasesDao,
    private val clearUserOnForceLogout: ClearUserOnForceLogout
) : ObserveSendingDrafts {

    /**
     * distinctUntilChanged keeps an identical alias list from restarting the drafts query.
     * flatMapLatest cancels the previous drafts subscription, so every emitted list is mapped with
     * the current aliases. The HashSet of emails makes each recipient check a hash lookup.
     */
    override fun invoke(): Flow<List<SendingDraftItem>> =
        flow { emit(requireLoggedUser()) }
            .flatMapLatest { owner -> aliasesDao.observeAliases(owner).distinctUntilChanged().map { owner to it.mapTo(HashSet()) { it.email } } }
            .flatMapLatest { (owner, aliases) ->
                sendingDraftDao.observeSendingDrafts(owner).map { items ->
                    items.toDraftItems(aliases)
                }
            }.applySideEffect(clearUserOnForceLogout)

    // Recipients matching one of the user's own aliases are shown as the user.
    private fun List<SendingDraft>.toDraftItems(aliases: HashSet<String>): List<SendingDraftItem> = map { draft ->
        SendingDraftItem(
            draftId = draft.draftId,
            failedToSend = draft.failedToSend,
            subject = draft.subject,
            content = draft.content?.run { generateDraftSnippet.createSnippet(value) },
            recipients = draft.recipients.map { recipient ->
                if (recipient.email in aliases) UserParticipant else recipient
            }.toList(),
            hasAttachments = draft.hasAttachments
        )
    }
}
