/*
 * Turns a search API response into a list of SearchMessage items, one per returned message,
 * converting senders and recipients through mapParticipants and copying the response's next-page
 * marker onto every item.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.search

import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage
import pl.wp.pocztao2.data.model.pojo.search.SearchResponse

/**
 * Maps a search response to the internal SearchMessage model.
 */
class SearchResponseMapper : Mapper<SearchResponse, List<SearchMessage>> {

    /**
     * Any null along data, messagesInfo or messages yields an empty list. A draft counts as one
     * draft and zero messages, a non-draft as zero drafts and one message. participantsString
     * takes the first sender's name, falls back to that sender's email when the name is null or
     * blank, and is empty when there is no sender or the email is null.
     */
    override fun map(from: SearchResponse): List<SearchMessage> = from.data?.messagesInfo?.messages?.map { msg ->
        SearchMessage(
            mailId = msg.mailId,
            subject = msg.subject,
            snippet = msg.snippet,
            from = mapParticipants(msg.from),
            incomingDate = msg.incomingDate,
            labels = msg.labels,
            conversationId = msg.conversationId,
            draftsCount = if (msg.flags.isDraft) 1 else 0,
            attachments = msg.attachments,
            participantsString = msg.from.firstOrNull()?.let { it.name?.takeIf(String::isNotBlank) ?: it.email }.orEmpty(),
            isUnread = msg.flags.isUnread,
            messagesCount = if (!msg.flags.isDraft) 1 else 0,
            isSegregator = false,
            draftState = DraftState(),
            highlightsCollection = listOf(),
            newestHighlightsCollection = HighlightsCollection(),
            mailingInfo = msg.mailing,
            messages = listOf(),
            to = mapParticipants(msg.to),
            isFromTrustedSender = false,
            isFromTrustedSenderPro = false,
            requestMarker = from.data.nextPageMarker
        )
    } ?: emptyList()

    /**
     * Builds one new MessageParticipant per DTO in the same order, so an empty list maps to an
     * empty list.
     */
    fun mapParticipants(
        participants: List<SearchResponse.MessageParticipantDto>
    ) = participants.map { participantDto ->
        MessageParticipant().apply {
            email = participantDto.email
            name = participantDto.name
        }
    }
}
