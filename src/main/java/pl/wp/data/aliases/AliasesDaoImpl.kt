/*
 * Exposes a user's aliases as a Flow built by networkBound on top of FetchWithETag. The
 * network-bound process is keyed by the email and the ALIASES endpoint. Local rows for the email
 * are read and mapped to Alias entities, and aliases come from the remote repository. The remote
 * result, after mapping, replaces the stored aliases for that email. Fetch failures are passed to
 * handleError, which only logs them.
 */
package pl.wp.data.aliases

import kotlinx.coroutines.flow.Flow

import pl.wp.data.aliases.local.AliasesLocalRepository
import pl.wp.data.aliases.mappers.AliasLocalDtoToEntityMapper
import pl.wp.data.aliases.mappers.AliasesRemoteResultToLocalDtoMapper
import pl.wp.data.aliases.remote.AliasesRemoteRepository
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.base.utils.networkBound
import pl.wp.data.etag.local.ETagLocalDto
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.AliasesDao
import pl.wp.domain.data.model.Alias
import pl.wp.scriptorium.logThrowableWithTag

internal class AliasesDaoImpl(
    private val aliasesRemoteRepository: AliasesRemoteRepository,
    private val aliasesLocalRepository: AliasesLocalRepository,
    private val aliasLocalDtoToEntityMapper: AliasLocalDtoToEntityMapper,
    private val aliasRemoteToLocalDtoMapper: AliasesRemoteResultToLocalDtoMapper,
    private val fetchWithETag: FetchWithETag
) : AliasesDao {

    override fun observeAliases(email: String): Flow<List<Alias>> =
        fetchWithETag.networkBound(
            email = email,
            localKey = ETagLocalDto.Endpoint.ALIASES,
            localFetch = {
                aliasesLocalRepository.queryAliases(email)
                    .let { aliasLocalDtoToEntityMapper.mapAll(it) }
            },
            remoteFetch = aliasesRemoteRepository::fetchAliases,
            saveFetchResult = { response ->
                aliasesLocalRepository.replaceAliases(
                    email,
                    aliasRemoteToLocalDtoMapper
                        .mapAll(
                            email,
                            with(MappingRequirements) { response.data.requireNotEmpty() }?.toList()
                        )
                )
            },
            onFetchFailed = { throwable -> handleError(throwable) }
        )

    /**
     * Only logs the throwable, tagged with this instance; nothing is rethrown here.
     */
    private fun handleError(throwable: Throwable) {
        throwable.logThrowableWithTag(this)
    }
}
