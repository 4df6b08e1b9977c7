/*
 * Groups one Source with its list of Uid entries, compared by both.
 */
package app.model

data class ExtendedIdentifier(
    val source: Source,
    val uids: List<Uid>
)
