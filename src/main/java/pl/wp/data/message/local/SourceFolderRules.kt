package pl.wp.data.message.local

/**
 * Three folder-id lists used to select messages by their folders.
 */
data class SourceFolderRules(
    val allOf: List<String>,
    val anyOf: List<String>,
    val noneOf: List<String>
) {
    override fun toString() = "SourceFolderRules(allOf=$allOf, anyOf=$anyOf, noneOf=$noneOf)"
}
