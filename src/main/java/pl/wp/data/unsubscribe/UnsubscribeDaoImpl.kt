/*
 * Fetches and submits mailing unsubscribe requests through the remote repository, running each
 * call inside errorMapper.mapCatching so failures from the network and from mapping go through the
 * same error mapper.
 */
package pl.wp.data.unsubscribe

import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapCatching
import pl.wp.data.unsubscribe.mapper.GetMailingUnsubscribeState
import pl.wp.data.unsubscribe.remote.UnsubscribeRemoteRepository
import pl.wp.domain.data.UnsubscribeDao
import pl.wp.domain.data.model.MailingUnsubscribeState

internal class UnsubscribeDaoImpl(
    private val remoteRepository: UnsubscribeRemoteRepository,
    private val getMailingUnsubscribeState: GetMailingUnsubscribeState,
    private val errorMapper: ThrowableToBaseDataExceptionMapper,
) : UnsubscribeDao {

    override suspend fun getMailingUnsubscribeState(mailId: String): MailingUnsubscribeState =
        errorMapper.mapCatching {
            // The fetch runs first, then the mapper may throw for a missing or unknown status, and
            // that throw also happens inside mapCatching.
            getMailingUnsubscribeState.mapToDomainState(
                mailId,
                remoteRepository.fetchUnsubscribeState(mailId),
            )
        }

    override suspend fun unsubscribe(mailId: String, token: String) =
        errorMapper.mapCatching { remoteRepository.submitUnsubscribe(mailId, token) }
}
