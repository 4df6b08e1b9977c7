/*
 * Stores folders in Realm by passing query builders to RealmOperations, with every query filtered
 * on the email field. Reads go through findAll, findFirst, observeAll and count. Both writes run
 * inside execute blocks that first delete matching rows and then insert, so a folder is not
 * duplicated for its key.
 */
package pl.wp.data.folders.local

import kotlinx.coroutines.flow.Flow
import pl.wp.data.base.realm.access.RealmOperations

/**
 * Realmowa implementacja [FoldersLocalRepository].
 */
class FoldersLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : FoldersLocalRepository {
    /**
     * Field names come from the Kotlin property names, so renaming a FolderLocalDto property
     * changes the queried field with it.
     */
    private val emailField = FolderLocalDto::email.name
    private val nameField = FolderLocalDto::name.name
    private val idField = FolderLocalDto::id.name

    override suspend fun getFolders(email: String): List<FolderLocalDto> =
        realmOperations.findAll(
            query = {
                where(FolderLocalDto::class.java)
                    .equalTo(emailField, email)
            },
        )

    override fun observeFolders(email: String): Flow<List<FolderLocalDto>> =
        realmOperations.observeAll(
            query = {
                where(FolderLocalDto::class.java)
                    .equalTo(emailField, email)
            },
        )

    /**
     * When several folders in the mailbox share a name, only the first match is returned, and null
     * is returned when none match.
     */
    override suspend fun getFolder(
        email: String,
        name: String,
    ): FolderLocalDto? =
        realmOperations.findFirst(
            query = {
                where(FolderLocalDto::class.java)
                    .equalTo(emailField, email)
                    .and()
                    .equalTo(nameField, name)
            },
        )

    override suspend fun saveFolder(
        email: String,
        folder: FolderLocalDto,
    ) {
        // The row to remove is matched by the email argument and folder.id, while the inserted row
        // keeps the folder's own email value.
        realmOperations.execute {
            // Zastępujemy rekord po `email + folderId`, żeby nie mieć dwóch lokalnych kopii tego samego folderu.
            where(FolderLocalDto::class.java)
                .equalTo(emailField, email)
                .and()
                .equalTo(idField, folder.id)
                .findFirst()
                ?.deleteFromRealm()
            insert(folder)
        }
    }

    override suspend fun replaceFolders(
        email: String,
        folders: List<FolderLocalDto>,
    ) {
        // The delete runs even for an empty list, so passing no folders leaves the mailbox with
        // none stored.
        realmOperations.execute {
            // Profile foldery traktujemy jak pełną prawdę dla jednej skrzynki, więc wcześniejszy snapshot odpowiedzi usuwamy.
            where(FolderLocalDto::class.java)
                .equalTo(emailField, email)
                .findAll()
                .deleteAllFromRealm()
            insertOrUpdate(folders)
        }
    }

    /**
     * The count from RealmOperations is converted with toInt.
     */
    override suspend fun countFolders(email: String): Int =
        realmOperations.count(
            query = {
                where(FolderLocalDto::class.java)
                    .equalTo(emailField, email)
            },
        ).toInt()
}
