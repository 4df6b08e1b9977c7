/*
 * Holds folders split into main, binder, system and user lists, with value equality over all four
 * lists.
 */
package pl.wp.domain.data.model

class SortedFoldersWithCounters(
    val main: List<Folder.MainFolder>,
    val binders: List<Folder.BinderFolder>,
    val systemFolders: List<Folder.SystemFolder>,
    val userFolders: List<Folder.UserFolder>,
) {
    /**
     * Lists compare element by element in order, so the same folders in a different order are not
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is SortedFoldersWithCounters &&
        this.main == other.main &&
        this.binders == other.binders &&
        this.systemFolders == other.systemFolders &&
        this.userFolders == other.userFolders

    /**
     * Hashes the same four lists as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = main.hashCode()
        result = 31 * result + binders.hashCode()
        result = 31 * result + systemFolders.hashCode()
        result = 31 * result + userFolders.hashCode()
        return result
    }

    override fun toString(): String =
        "SortedFoldersWithCounters(main=$main, binders=$binders, systemFolders=$systemFolders, userFolders=$userFolders)"
}
