/*
 * Holds the three folder-id lists that the repository's rule parameters carry.
 */
package pl.wp.data.message.local

data class SourceFolderRules(
    val allOf: List<Int>,
    val anyOf: List<Int>,
    val noneOf: List<Int>
) {
    override fun toString() = "SourceFolderRules(allOf=$allOf, anyOf=$anyOf, noneOf=$noneOf)"
}
