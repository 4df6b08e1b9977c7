/*
 * Keeps a user's premium status in a local store, exposes it as a flow and fills the store from a
 * remote fetch behind a keyed cache. The cache's provider fetches the ads-free status, builds a
 * local record with the email and saves it, returning Unit, so callers see new data only when the
 * local flow emits. Observing starts a cache lookup, refreshing calls forceGet, and clearing swaps
 * in a freshly built cache.
 */
package pl.wp.data.premium_status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import pl.wp.data.base.utils.FetchCache
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.premium_status.local.PremiumStatusLocalRepository
import pl.wp.data.premium_status.mapper.CreatePremiumStatusLocalDto
import pl.wp.data.premium_status.mapper.PremiumStatusLocalDtoToEntityMapper
import pl.wp.data.premium_status.remote.PremiumStatusRemoteRepository
import pl.wp.domain.data.PremiumStatusDao
import pl.wp.domain.data.model.PremiumStatus
import pl.wp.scriptorium.logThrowableWithTag

class PremiumStatusDaoImpl internal constructor(
    private val localRepository: PremiumStatusLocalRepository,
    private val remoteRepository: PremiumStatusRemoteRepository,
    private val createPremiumStatusLocalDto: CreatePremiumStatusLocalDto,
    private val localDtoToEntityMapper: PremiumStatusLocalDtoToEntityMapper,
    private val fetchCacheBuilder: FetchCacheBuilder<String, Unit>,
) : PremiumStatusDao, UserCacheClearable {

    /**
     * Held in a var so clear can replace it, and every call reads this field, so calls after clear
     * use the new cache.
     */
    private var cache: FetchCache<String, Unit> = createNewCache()

    private fun createNewCache() =
        fetchCacheBuilder
            .setRemoteDataProvider { userEmail ->
                val result = remoteRepository.fetchAdsFreeStatus()
                // The email handed to the cache goes into the saved record, and
                // observePremiumStatus reads the store by that same email.
                val dto = createPremiumStatusLocalDto.createLocalDto(userEmail, result)
                localRepository.save(dto)
            }
            .onError { throwable ->
                logThrowableWithTag(throwable, this@PremiumStatusDaoImpl)
            }
            .build(::configureExpiry)

    // Cached premium status is considered fresh for five minutes.
    private fun configureExpiry(builder: FetchCacheBuilder<String, Unit>) {
        builder.cacheDuration = 5.toDuration(DurationUnit.MINUTES)
    }

    override fun observePremiumStatus(userEmail: String): Flow<PremiumStatus?> =
        localRepository.observeByEmail(userEmail)
            .onStart { cache.get(userEmail) }
            .map { it?.let(localDtoToEntityMapper::map) }

    override suspend fun refreshPremiumStatus(userEmail: String) {
        cache.forceGet(userEmail)
    }

    override fun clear() {
        // Later lookups use the new cache, so nothing kept by the old one affects them.
        cache = createNewCache()
    }
}
