/*
 * Serves a user's folders from a local store and refreshes that store from the server. Observing
 * folders first emits the current local rows, then runs a per-email fetch cache whose remote step
 * is updateFoldersFromProfile, and later emissions come from the local repository's flow. Edit and
 * create send the remote request first and save locally only after it returns, so if the remote
 * call throws, nothing is saved. clear() swaps in a new fetch cache, dropping the fetch state for
 * every email.
 */
package pl.wp.data.folders

import dagger.Lazy
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapCatching
import pl.wp.data.base.exceptions.mapErrors
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.base.utils.ignoreDataNotModified
import pl.wp.data.folders.functions.UpdateFoldersFromProfileInDb
import pl.wp.data.folders.local.FolderLocalDto
import pl.wp.data.folders.local.FoldersLocalRepository
import pl.wp.data.folders.mappers.LocalFolderDtoToFolderMapper
import pl.wp.data.folders.remote.user_folders.AddFolderRequest
import pl.wp.data.folders.remote.user_folders.EditFolderRequest
import pl.wp.data.folders.remote.user_folders.FoldersRemoteRepository
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.domain.data.UserFoldersDao
import pl.wp.domain.data.model.UserFolderData
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.base.SessionException
import pl.wp.scriptorium.logThrowableWithTag

internal class UserFoldersDaoImpl
@Inject
constructor(
    private val localRepository: FoldersLocalRepository,
    private val remoteRepository: Lazy<FoldersRemoteRepository>,
    private val localDtoMapper: LocalFolderDtoToFolderMapper,
    private val updateFoldersFromProfile: UpdateFoldersFromProfileInDb,
    private val folderIdentifierMapper: FolderIdentifierToFolderIdMapper,
    private val exceptionMapper: ThrowableToBaseDataExceptionMapper,
    private val fetchCacheBuilder: FetchCacheBuilder<String, Unit>
) : UserFoldersDao, UserCacheClearable {

    // Sent as the parent in add and edit requests when no parent folder is given.
    private val noFolderId = -1

    // Replaced by clear() and shared by all observeUserFolders calls, keyed by email.
    private var cache = createNewCache()

    override suspend fun getFolderByName(email: String, name: String): UserFolderData? =
        localRepository.getFolder(email, name)?.let(localDtoMapper::map)

    override fun observeUserFolders(email: String): Flow<List<UserFolderData>> =
        localRepository.observeFolders(email)
            .onStart {
                // Gives subscribers local data at once, before the possibly slow refresh below.
                emit(localRepository.getFolders(email))
                // The refresh outcome comes back as a result, so only its failure is inspected
                // here.
                cache.get(email)
                    .exceptionOrNull()
                    ?.also {
                        it.logThrowableWithTag(this@UserFoldersDaoImpl)

                        // Session and cancellation errors are rethrown to end the flow. Any other
                        // refresh failure is only logged, and the flow keeps serving local rows.
                        when (it) {
                            is SessionException -> throw it
                            is CancellationException -> throw it
                            else -> Unit /* no-op */
                        }
                    }
            }
            .map { localDtoMapper.mapAll(it).filterNotNull() }
            .distinctUntilChanged()
            .mapErrors(exceptionMapper)

    override suspend fun countUserFolders(email: String): Int = localRepository.countFolders(email)

    override fun clear() {
        cache = createNewCache()
    }

    override suspend fun updateUserFolder(
        email: String,
        folderIdentifier: Int,
        newName: String,
        newParentFolderIdentifier: UserFolderIdentifier?
    ) {
        val folderId = mapFolderId(folderIdentifier)
        // The unsigned parent value goes through toInt and back so it uses the same mapper as the
        // folder id. For example, 5u becomes 5 and then UserFolderIdentifier(5u).
        val newParentFolderID = newParentFolderIdentifier?.let { mapFolderId(it.value.toInt()) }

        remoteRepository.get().editFolder(
            EditFolderRequest(
                id = folderId,
                name = newName,
                parent = newParentFolderID ?: noFolderId
            )
        )
        // The local row keeps a null parent where the request sent noFolderId.
        localRepository.saveFolder(
            email,
            FolderLocalDto(email, folderId, newName, newParentFolderID)
        )
    }

    override suspend fun createNestedUserFolder(
        email: String,
        name: String,
        parentFolderIdentifier: UserFolderIdentifier?
    ) {
        // Unlike updateUserFolder, failures in this block go through exceptionMapper.mapCatching.
        exceptionMapper.mapCatching {
            val parentFolderID = parentFolderIdentifier?.let { mapFolderId(it.value.toInt()) }
            val response = remoteRepository.get().addFolder(
                AddFolderRequest(
                    name = name,
                    parent = parentFolderID ?: noFolderId
                )
            )
            // The row uses the id returned by the server and is marked as not external.
            localRepository.saveFolder(
                email,
                FolderLocalDto(email, response.id, name, parentFolderID, isExternalFolder = false)
            )
        }
    }

    // The value type is Unit, so the cache records only whether a refresh succeeded, not folder
    // data.
    private fun createNewCache() = fetchCacheBuilder
        .setRemoteDataProvider(updateFoldersFromProfile::invoke)
        .ignoreDataNotModified()
        .build { cacheDuration = 3.seconds }

    // toUInt wraps negative input. For example, -1 becomes 4294967295.
    private fun mapFolderId(folderId: Int) = folderIdentifierMapper.map(UserFolderIdentifier(folderId.toUInt()))
}
