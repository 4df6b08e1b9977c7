/*
 * Groups folder identifiers and user folder data into four lists.
 */
package pl.wp.domain.data.model

data class SortedFolders(
    val main: List<MainFolderIdentifier>,
    val binders: List<BinderIdentifier>,
    val systemFolders: List<SystemFolderIdentifier>,
    val userFolders: List<UserFolderData>,
)
