package pl.wp.domain.feature.folders

/**
 * AddFolderImpl consults this only after the name passes validation.
 */
interface CanAddNewFolder {

    /**
     * Check capacity for more user's folders.
     */
    suspend fun canAdd(): Boolean
}
