/*
 * Pages mailing senders from the remote repository and exposes them as a flow of batches, each
 * batch itself a flow of mapped senders. Page 1 is emitted when collection starts, and later
 * batches pass through an unlimited channel. Reaching the last item of a batch triggers the next
 * request. The local nextPage, rewritten by every fetch, decides whether paging continues or the
 * channel closes. Failures end the flow and are converted by the error mapper.
 */
package pl.wp.data.mailing_sender

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.sequences.Sequence
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapErrors
import pl.wp.data.base.utils.onEachItemWithoutBlockingEmit
import pl.wp.data.mailing_sender.mappers.MailingSenderRemoteToEntityMapper
import pl.wp.data.mailing_sender.remote.GetMailingSendersRemoteRequest
import pl.wp.data.mailing_sender.remote.GetMailingSendersRemoteResult
import pl.wp.data.mailing_sender.remote.GetMailingSendersRemoteResult.RemoteMailingSender
import pl.wp.data.mailing_sender.remote.MailingSendersRemoteRepository
import pl.wp.domain.data.model.MailingSender
import pl.wp.domain.data.model.MailingSenderDao

internal class MailingSenderDaoImpl(
    private val mailingSendersRemoteRepository: MailingSendersRemoteRepository,
    private val mailingSendersRemoteToEntityMapper: MailingSenderRemoteToEntityMapper,
    private val errorMapper: ThrowableToBaseDataExceptionMapper,
) : MailingSenderDao {

    override fun observeSenders(offsetSize: Int): Flow<Flow<MailingSender>> {

        // Unlimited capacity means send never suspends for lack of room.
        val senders = Channel<Sequence<RemoteMailingSender>>(capacity = UNLIMITED)
        // The closures below share this value. It becomes null after a response without more
        // pages, and the next last-item event then closes the channel instead of fetching.
        var nextPage: Int? = 1

        suspend fun getOffset(page: Int): Sequence<RemoteMailingSender> =
            with(requestSenders(offsetSize, page)) {
                nextPage = computeNextPage(currentPage = page)
                this.senders.asSequence()
            }

        fun mapSender(remoteResult: RemoteMailingSender): MailingSender =
            mailingSendersRemoteToEntityMapper.map(remoteResult)

        return senders
            .consumeAsFlow()
            .onStart { emit(getOffset(page = 1)) }
            .onEachItemWithoutBlockingEmit(
                mapItem = ::mapSender,
                onEmitItem = {
                    // Once the last item of a batch is reached, queue the next page or finish.
                    if (it.isLastIndex) {
                        nextPage
                            ?.let { nextPage: Int ->
                                try {
                                    val items: Sequence<RemoteMailingSender> = it.source
                                    // Resends the batch's existing senders plus the new page, so
                                    // batches are cumulative: with 20 senders per page, the second
                                    // batch holds 40.
                                    senders.send(items.plus(getOffset(page = nextPage)))
                                } catch (e: Throwable) {
                                    // Closing with the error makes the consumed flow fail with it,
                                    // so mapErrors sees the failure.
                                    senders.close(e)
                                }
                            }
                            ?: senders.close()
                    }
                },
            )
            .onCompletion { senders.close() }
            .mapErrors(mapper = errorMapper)
    }

    suspend fun requestSenders(offsetSize: Int, page: Int): GetMailingSendersRemoteResult =
        mailingSendersRemoteRepository.fetchSenders(GetMailingSendersRemoteRequest(offsetSize, page))

    /**
     * Page 3 with hasMore gives 4; without hasMore it gives null and paging stops.
     */
    fun GetMailingSendersRemoteResult.computeNextPage(currentPage: Int): Int? =
        (currentPage + 1).takeIf { hasMore }
}
