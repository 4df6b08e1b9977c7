package pl.wp.data.message.mappers

import pl.wp.data.message.local.SwapFolders
import pl.wp.data.message.remote.result.MoveMessagesResult
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements

/**
 * Maps a [MoveMessagesResult] to [SwapFolders].
 * */
internal class MoveMessagesResultToSwapFoldersMapper : BaseMapper<MoveMessagesResult?, SwapFolders>() {

    /**
     * Converts a list of [Int] values into a set of [Int] values.
     *
     * @param list the list of [Int] values to be converted.
     * @return the set of [Int] values.
     */
    private fun toIntSet(list: List<Int?>?): Set<Int> = with(MappingRequirements) {
        // The list and every element must pass `requireNotNull`. Duplicates collapse, e.g. [3, 3, 5]
        // becomes {3, 5}.
        list
            .requireNotNull()
            .map { it.requireNotNull() }
            .toSet()
    }

    /**
     * Converts a list of pairs of integer lists to a map of sets of integers.
     *
     * @param list The input list to be converted. Each element should contain two lists of integers: the first one becomes the key set, the second one the value set.
     * @return A map of sets of integers.
     * If the input list is null or empty, an empty map is returned.
     */
    private fun toSwapMap(list: List<List<List<Int?>?>?>?): Map<Set<Int>, Set<Int>> = with(MappingRequirements) {
        // A null or empty list gives an empty map instead of failing.
        if (list.isNullOrEmpty()) {
            mapOf()
        } else {
            // When two entries produce the same key set, the later entry replaces the earlier one.
            list.associate {
                // Each entry is read as [keys, values], and elements after the second are ignored.
                // For example, [[1, 2], [7]] becomes {1, 2} to {7}.
                val items = it.requireNotEmpty().requireNotNull()
                val key = items[0]
                val value = items[1]
                toIntSet(key) to toIntSet(value)
            }
        }
    }

    /**
     * Maps the given [MoveMessagesResult] object to a [SwapFolders] object.
     * @param data the [MoveMessagesResult] object to be mapped.
     * @return the mapped [SwapFolders] object.
     */
    override fun map(data: MoveMessagesResult?): SwapFolders = with(MappingRequirements) {
        // Destructuring is positional: the first component is conversations and the second is
        // messages. Both the result and its `data` must be present.
        val (conversations, messages) = data
            .requireNotNull()
            .data
            .requireNotNull()

        SwapFolders(
            messages = toSwapMap(messages),
            conversations = toSwapMap(conversations),
        )
    }
}
