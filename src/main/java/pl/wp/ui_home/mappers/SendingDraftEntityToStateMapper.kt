/*
 * Maps a draft that is being sent into a listing row, reusing the participant mapper for
 * recipients so they display like conversation participants.
 */
package pl.wp.ui_home.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.listing.SendingDraftItem
import pl.wp.ui_home.HomeState

internal class SendingDraftEntityToStateMapper(
    private val participantEntityToStateMapper: ParticipantEntityToStateMapper,
) : BaseMapper<SendingDraftItem, HomeState.ListingItem>() {

    /**
     * Declared as a generic listing item but always yields SendingDraft; the draft content becomes
     * the snippet.
     */
    override fun map(data: SendingDraftItem): HomeState.ListingItem =
        HomeState.SendingDraft(
            id = data.draftId.value,
            hasError = data.failedToSend,
            subject = data.subject,
            snippet = data.content,
            participants = participantEntityToStateMapper.mapAll(data.recipients),
            hasAttachments = data.hasAttachments,
        )
}
