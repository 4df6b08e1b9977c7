/*
 * Declares folder storage scoped to one mailbox email: single reads, an observing Flow, lookup by
 * name, single save, full replace and count.
 */
package pl.wp.data.folders.local

import kotlinx.coroutines.flow.Flow

/**
 * Repozytorium folderów dla wybranej skrzynki.
 */
interface FoldersLocalRepository {
    suspend fun getFolders(email: String): List<FolderLocalDto>

    fun observeFolders(email: String): Flow<List<FolderLocalDto>>

    suspend fun getFolder(
        email: String,
        name: String,
    ): FolderLocalDto?

    suspend fun saveFolder(
        email: String,
        folder: FolderLocalDto,
    )

    /**
     * Swaps the mailbox's entire folder set, as the profile folder refresh does.
     */
    suspend fun replaceFolders(
        email: String,
        folders: List<FolderLocalDto>,
    )

    suspend fun countFolders(email: String): Int
}
