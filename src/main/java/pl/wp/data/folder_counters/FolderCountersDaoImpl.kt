package pl.wp.data.folder_counters

import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.folder_counters.local.FolderCounterLocalDto
import pl.wp.data.folder_counters.local.FolderCountersLocalRepository
import pl.wp.data.folders.remote.profile_folders.ProfileFoldersRemoteRepository
import pl.wp.data.message.mappers.FolderIdToFolderIdentifierMapper
import pl.wp.domain.data.FolderCountersDao
import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.data.model.FolderCounter
import pl.wp.domain.data.model.MainFolderIdentifier

/**
 * Folder counters from the unread counts of the profile's labels (the profile answers with every
 * label, binders included), stored per account. The profile's labels carry no total count.
 */
internal class FolderCountersDaoImpl(
    private val profileFoldersRemoteRepository: Lazy<ProfileFoldersRemoteRepository>,
    private val localRepository: FolderCountersLocalRepository,
    private val folderIdMapper: FolderIdToFolderIdentifierMapper,
    private val fetchCacheBuilder: FetchCacheBuilder<String, Unit>,
) : FolderCountersDao, UserCacheClearable {

    // Refresh requests are handled one at a time; each one fetches again.
    private var cache = createNewCache()

    override fun observeFolderCounters(email: String, bindersMode: BindersMode): Flow<List<FolderCounter>> =
        localRepository.observeCounters(email).map { counters -> counters.mapNotNull { it.toEntity(bindersMode) } }

    override suspend fun refreshFolderCounters(email: String, bindersMode: BindersMode) {
        cache.get(email).getOrThrow()
    }

    override fun clear() {
        cache = createNewCache()
    }

    private fun createNewCache() = fetchCacheBuilder
        .setRemoteDataProvider { email ->
            // Asked without an ETag, so the answer always holds the current counts.
            val labels = profileFoldersRemoteRepository.get().fetchProfileFolders(null).result?.data?.labels.orEmpty()
            localRepository.replaceCounters(
                email,
                labels.mapNotNull { label -> label.id?.let { FolderCounterLocalDto(email, it, label.unread ?: 0) } },
            )
        }
        .build()

    // The main folder's label is the inbox in the classic mode and the main listing in the
    // simplified one.
    private fun FolderCounterLocalDto.toEntity(bindersMode: BindersMode): FolderCounter? {
        val id = folderIdMapper.map(folderId) ?: return null
        return FolderCounter(
            id = if (id == MainFolderIdentifier.RECEIVED && bindersMode is BindersMode.Simplified) MainFolderIdentifier.SIMPLIFIED_MAIN else id,
            unreadCount = unreadCount.coerceAtLeast(0).toUInt(),
            totalCount = 0u,
        )
    }
}
