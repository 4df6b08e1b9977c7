package pl.wp.domain.data.model

/**
 * Equality compares the four lists element by element, in order.
 */
data class SortedFolders(
    val main: List<*>,
    val binders: List<*>,
    val systemFolders: List<*>,
    val userFolders: List<*>,
)
