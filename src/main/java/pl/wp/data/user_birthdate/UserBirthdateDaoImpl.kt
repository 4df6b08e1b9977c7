/*
 * Looks up a user's birthdate by email through a fetch cache whose provider asks the remote
 * repository first, stores the converted result locally, and falls back to the local repository
 * when that result is null. An error handler logs the failure and also reads the local repository.
 * getUserBirthdate reads through the cache, lets cancellation and session errors escape, and maps
 * the stored DTO to the domain model. clear swaps in a fresh cache so later lookups fetch again.
 */
package pl.wp.data.user_birthdate

import java.util.concurrent.CancellationException
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapCatching
import pl.wp.data.base.utils.FetchCache
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.user_birthdate.local.UserBirthdateLocalDto
import pl.wp.data.user_birthdate.local.UserBirthdateLocalRepository
import pl.wp.data.user_birthdate.mapper.CreateUserBirthdateLocalDto
import pl.wp.data.user_birthdate.mapper.UserBirthdateLocalDtoToEntityMapper
import pl.wp.data.user_birthdate.remote.UserBirthdateRemoteRepository
import pl.wp.domain.data.UserBirthdateDao
import pl.wp.domain.data.model.UserBirthdate
import pl.wp.domain.feature.base.SessionException
import pl.wp.scriptorium.logThrowableWithTag

internal class UserBirthdateDaoImpl(
    private val localRepository: UserBirthdateLocalRepository,
    private val remoteRepository: UserBirthdateRemoteRepository,
    private val createUserBirthdateLocalDto: CreateUserBirthdateLocalDto,
    private val userBirthdateLocalDtoToEntityMapper: UserBirthdateLocalDtoToEntityMapper,
    private val fetchCacheBuilder: FetchCacheBuilder<String, UserBirthdateLocalDto?>,
    private val baseDataExceptionMapper: ThrowableToBaseDataExceptionMapper,
) : UserBirthdateDao, UserCacheClearable {

    /**
     * A var so that clear can replace it; anything cached before a clear is dropped with the old
     * instance.
     */
    private var cache = createNewCache()

    override suspend fun getUserBirthdate(email: String): UserBirthdate? {
        val result = cache.get(email)
        // Only cancellation and session errors propagate; other failures yield no birthdate.
        result.exceptionOrNull()?.let {
            if (it is CancellationException || it is SessionException) throw it
        }
        // Both a successful null and any other failure end up as a null birthdate here.
        return result.getOrNull()
            ?.let { userBirthdateLocalDtoToEntityMapper.map(it) }
    }

    override fun clear() {
        cache = createNewCache()
    }

    private fun createNewCache() = fetchCacheBuilder
        .setRemoteDataProvider { email ->
            baseDataExceptionMapper.mapCatching {
                // When createLocalDto returns null for the remote answer, nothing is saved and the
                // previously stored local birthdate for this email is used instead.
                loadFromRemote(email) ?: localRepository.findByEmail(email)
            }
        }
        .setOnError { t, email ->
            t.logThrowableWithTag(this)
            // The failure is logged with this DAO as the tag before the local copy for the same
            // email is read.
            localRepository.findByEmail(email)
        }
        .build()

    private suspend fun loadFromRemote(email: String): UserBirthdateLocalDto? {
        return remoteRepository.fetchUserBirthdate()
            .let { createUserBirthdateLocalDto.createLocalDto(it, email) }
            ?.also {
                // Only runs for a non-null DTO, so the local store is updated only from usable
                // remote answers.
                localRepository.save(it)
            }
    }
}
