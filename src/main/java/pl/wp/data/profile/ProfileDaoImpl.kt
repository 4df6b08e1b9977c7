/*
 * Supplies user profiles keyed by email through a cache whose remote provider runs an ETag fetch
 * against the profile endpoint, saves each remote success locally and maps the result to a
 * Profile. On a not-modified outcome the locally stored profile is read instead. getProfile falls
 * back to the stored copy when the cache fails, except for session and cancellation errors.
 */
package pl.wp.data.profile

import dagger.Lazy
import java.util.concurrent.CancellationException
import pl.wp.data.base.utils.FetchCache
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.etag.local.ETagLocalDto
import pl.wp.data.profile.local.ProfileLocalRepository
import pl.wp.data.profile.mappers.GetProfileLocalDto
import pl.wp.data.profile.mappers.ProfileLocalDtoToEntityMapper
import pl.wp.data.profile.mappers.ProfileRemoteResultToProfileMapper
import pl.wp.data.profile.remote.ProfileRemoteRepository
import pl.wp.data.profile.remote.ProfileRemoteResult
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.ProfileDao
import pl.wp.domain.data.model.Profile
import pl.wp.domain.feature.base.SessionException
import pl.wp.scriptorium.logThrowableWithTag

class ProfileDaoImpl internal constructor(
    private val profileRemoteRepository: Lazy<ProfileRemoteRepository>,
    private val profileLocalRepository: Lazy<ProfileLocalRepository>,
    private val profileRemoteResultToEntityMapper: ProfileRemoteResultToProfileMapper,
    private val getProfileLocalDto: GetProfileLocalDto,
    private val localDtoToEntityMapper: ProfileLocalDtoToEntityMapper,
    private val fetchWithETag: FetchWithETag,
    private val fetchCacheBuilder: FetchCacheBuilder<String, Profile>,
) : ProfileDao,
    UserCacheClearable {

    /**
     * Kept as a var so clear can replace the whole instance.
     */
    private var cache = createNewCache()

    /**
     * The cache key is used both as the username for the remote fetch and as the email for local
     * storage and lookup, so both sides must agree on it.
     */
    private fun createNewCache(): FetchCache<String, Profile> = fetchCacheBuilder
        .setRemoteDataProvider { username ->
            profileRemoteResultToEntityMapper.map(
                fetchWithETag(
                    username,
                    ETagLocalDto.Endpoint.PROFILE,
                    { profileRemoteRepository.get().fetchProfile(it) },
                    { remoteSuccess -> storeProfile(username, remoteSuccess) },
                ),
            )
        }
        .setOnNotModified { username ->
            with(MappingRequirements) { getLocalProfile(username).requireNotNull() }
        }
        .build()

    override suspend fun getProfile(email: String): Profile {
        return cache.get(email).fold(
            onSuccess = { profile -> profile },
            onFailure = { exception ->
                if (exception is SessionException || exception is CancellationException) {
                    // These propagate unchanged; swallowing CancellationException would break
                    // coroutine cancellation, and stale local data must not hide a session error.
                    throw exception
                }

                // Falls back to the locally stored profile when the fetch fails
                val localProfile = getLocalProfile(email)

                if (localProfile !== null) {
                    // The failure is logged but not rethrown, because a stored profile is returned
                    // instead.
                    logThrowableWithTag(exception, this)
                    return localProfile
                }

                throw exception
            },
        )
    }

    /**
     * Only the in-memory cache is replaced; the local repository keeps its stored profiles.
     */
    override fun clear() {
        cache = createNewCache()
    }

    private suspend fun getLocalProfile(email: String): Profile? {
        return profileLocalRepository.get().findByEmail(email)?.let { profileLocalDto ->
            localDtoToEntityMapper.map(profileLocalDto)
        }
    }

    /**
     * Stored under the same email that getLocalProfile later searches by.
     */
    private suspend fun storeProfile(email: String, profileRemoteResult: ProfileRemoteResult) {
        val profileLocalDto = getProfileLocalDto.toLocalDto(email, profileRemoteResult)
        profileLocalRepository.get().save(profileLocalDto)
    }
}
