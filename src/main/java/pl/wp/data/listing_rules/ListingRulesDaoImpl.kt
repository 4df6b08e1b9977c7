/*
 * Keeps a user's binders mode and listing rules in step between remote services and local storage,
 * and exposes them as a flow. Every write path fetches the rules for a given binders mode from the
 * remote service and stores the mode and rules together in one local transaction through
 * saveWithRulesInTransaction. Observers read only from local repositories, while a per-user fetch
 * cache starts a remote refresh when collection begins. clear swaps that cache for a new one.
 * Errors go through errorMapper, by mapCatching in suspend calls or by mapErrors on the flow.
 */
package pl.wp.data.listing_rules

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapCatching
import pl.wp.data.base.exceptions.mapErrors
import pl.wp.data.base.utils.ExecuteTransaction
import pl.wp.data.base.utils.FetchCache
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.listing_rules.local.BindersModeLocalDto
import pl.wp.data.listing_rules.local.BindersModeLocalRepository
import pl.wp.data.listing_rules.local.ListingRulesLocalRepository
import pl.wp.data.listing_rules.mappers.BindersModeDtoToListingRulesRequestMapper
import pl.wp.data.listing_rules.mappers.BindersModeIdToApiMapper
import pl.wp.data.listing_rules.mappers.BindersModeLocalDtoToBindersSettingsMapper
import pl.wp.data.listing_rules.mappers.GetBindersModeLocalDto
import pl.wp.data.listing_rules.mappers.GetListingRulesEntity
import pl.wp.data.listing_rules.mappers.GetListingRulesLocalDto
import pl.wp.data.listing_rules.mappers.GetUpdateBindersModeRemoteRequest
import pl.wp.data.listing_rules.remote.BindersModeRemoteRepository
import pl.wp.data.listing_rules.remote.ListingRulesRemoteRepository
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.ListingRulesDao
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.ListingSettings
import pl.wp.domain.feature.base.SessionException
import pl.wp.scriptorium.logThrowableWithTag

public class ListingRulesDaoImpl internal constructor(
    private val fetchCacheBuilder: FetchCacheBuilder<String, Unit>,
    private val bindersModeRemoteRepository: BindersModeRemoteRepository,
    private val bindersModeLocalRepository: BindersModeLocalRepository,
    private val listingRulesRemoteRepository: ListingRulesRemoteRepository,
    private val listingRulesLocalRepository: ListingRulesLocalRepository,
    private val getListingRulesEntity: GetListingRulesEntity,
    private val getBindersModeLocalDto: GetBindersModeLocalDto,
    private val errorMapper: ThrowableToBaseDataExceptionMapper,
    private val bindersModeDtoToListingRulesRequestMapper: BindersModeDtoToListingRulesRequestMapper,
    private val bindersModeDtoToBindersSettingsMapper: BindersModeLocalDtoToBindersSettingsMapper,
    private val getUpdateBindersModeRemoteRequest: GetUpdateBindersModeRemoteRequest,
    private val getListingRulesLocalDto: GetListingRulesLocalDto,
    private val executeTransaction: ExecuteTransaction,
    private val bindersModeIdToApiMapper: BindersModeIdToApiMapper,
) : ListingRulesDao, UserCacheClearable {

    /**
     * The remote provider, keyed by user id, fetches the binders mode, turns it into a local DTO
     * and saves it with its rules. onError logs the failure and rethrows it rather than swallowing
     * it.
     */
    private fun createNewCache(): FetchCache<String, Unit> {
        return fetchCacheBuilder
            .setRemoteDataProvider { userId ->
                val bindersResult = bindersModeRemoteRepository.getBindersMode()
                val localBinderModeDto = getBindersModeLocalDto.fromRemoteResult(userId, bindersResult)
                saveWithRulesInTransaction(userId, localBinderModeDto)
            }.onError { error ->
                logThrowableWithTag(error, this@ListingRulesDaoImpl)
                throw error
            }.build()
    }

    /**
     * Mutable so clear can replace it. onStart reads this field only when collection begins, so a
     * flow collected after clear uses the new instance.
     */
    private var cache = createNewCache()

    /**
     * Goes straight to the remote service without consulting the cache. It saves the result
     * locally with its rules and returns settings mapped from the same DTO that was saved.
     */
    public override suspend fun getListingRules(email: String): ListingSettings {
        return errorMapper.mapCatching {
            val localBinderModeDto = bindersModeRemoteRepository
                .getBindersMode()
                .let {
                    getBindersModeLocalDto
                        .fromRemoteResult(email, it)
                }.also { saveWithRulesInTransaction(email, it) }

            bindersModeDtoToBindersSettingsMapper.map(localBinderModeDto)
        }
    }

    /**
     * Both remote updates run in order, mode first and then enabled binders. If either throws, the
     * local store is left untouched, because the local save only runs after both succeed. The
     * saved DTO is built from the given settings, not re-read from the server.
     */
    public override suspend fun saveListingRules(email: String, binderState: ListingSettings) {
        errorMapper.mapCatching {
            val binderId = bindersModeIdToApiMapper.map(binderState.selectedBinderModeId)
            val enabledBinders = getUpdateBindersModeRemoteRequest.toRemoteRequest(binderState)

            bindersModeRemoteRepository.updateBindersMode(binderId)
            bindersModeRemoteRepository.updateEnabledBinders(enabledBinders)

            val localBinderModeDto = getBindersModeLocalDto.fromListingSettings(email, binderState)
            saveWithRulesInTransaction(email, localBinderModeDto)
        }
    }

    /**
     * Emits only after both local sources have emitted at least once, combining the latest of
     * each. requireNotNull makes a missing binders mode fail the flow instead of emitting.
     */
    public override fun observeListingRules(email: String, forceUpdate: Boolean): Flow<ListingRules> {
        return bindersModeLocalRepository.observeBindersMode(email)
            .map { with(MappingRequirements) { it.requireNotNull() } }
            .combine(listingRulesLocalRepository.observeListingRules(email)) { bindersModeLocalDto, rules ->
                getListingRulesEntity.mapListingRules(bindersModeLocalDto, rules)
            }.onStart {
                // The refresh finishes before the first emission. forceUpdate chooses forceGet
                // over get. Other failures in the returned result are ignored, so the flow still
                // emits local data. Only cancellation and session errors are rethrown; they end
                // the flow and then pass through mapErrors.
                cache.run {
                    if (forceUpdate) {
                        forceGet(email).also {
                            val error = it.exceptionOrNull()
                            if (error != null && (error is CancellationException || error is SessionException)) {
                                throw error
                            }
                        }
                    } else {
                        get(email).also {
                            val error = it.exceptionOrNull()
                            if (error != null && (error is CancellationException || error is SessionException)) {
                                throw error
                            }
                        }
                    }
                }
            }.mapErrors(errorMapper)
    }

    /**
     * Replaces the cache rather than emptying it, so entries fetched before the call are not
     * served afterwards.
     */
    override fun clear() {
        cache = createNewCache()
    }

    /**
     * Rules are fetched remotely before anything is written. The request is derived from the
     * binders mode DTO, so the stored rules match the mode being saved.
     */
    private suspend fun saveWithRulesInTransaction(userEmail: String, bindersModeLocalDto: BindersModeLocalDto) {
        val rules = listingRulesRemoteRepository.getListingRules(
            bindersModeDtoToListingRulesRequestMapper.map(bindersModeLocalDto)
        )
        val localRules = getListingRulesLocalDto.mapListingRules(userEmail, rules)

        val actions = arrayOf(
            bindersModeLocalRepository.saveBindersModeAction(bindersModeLocalDto),
            listingRulesLocalRepository.saveListingRulesAction(userEmail, localRules),
        )
        // Both save actions go to one transaction, so the mode and its rules are written together.
        executeTransaction.execute(*actions)
    }
}
