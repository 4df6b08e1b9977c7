package pl.wp.domain.data.model

/**
 * Sealed: an exhaustive when needs only the RegularFolder and Undefined branches.
 */
sealed interface SourceFolder {
    // Only regular folders carry an identifier
    val folderIdentifier: FolderIdentifier? get() = (this as? RegularFolder)?.id

    data class RegularFolder(val id: FolderIdentifier) : SourceFolder

    data object Undefined : SourceFolder
}
