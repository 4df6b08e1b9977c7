/*
 * Converts a single move response into SwapLabels, mapping the first id set of each two-list pair
 * to the second, for messages and conversations alike.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation

import pl.wp.pocztao2.data.base.BaseMapper
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.model.pojo.conversation.MoveMessagesResponse

class MoveMessagesResponseToSwapLabelsMapper : BaseMapper<MoveMessagesResponse, SwapLabels> {
    private fun List<Int>.toIdSet(): Set<Int> {
        return with(MappingRequirements) {
            this@toIdSet
                .requireNonNull()
                .map { it.requireNonNull() }.toSet()
        }
    }

    /**
     * [[[4],[5,6]]] gives {{4}→{5,6}}. A repeated first set keeps the later pair, and an empty
     * list gives emptyMap.
     */
    private fun List<List<List<Int>>>.toLabelMap(): Map<Set<Int>, Set<Int>> {
        return this
            .takeIf(List<List<List<Int>>>::isNotEmpty)
            ?.associate { pair ->
                val (temp, target) = with(MappingRequirements) { pair.requireSize(2) }.toList()
                temp.toIdSet() to target.toIdSet()
            } ?: emptyMap()
    }

    override fun map(from: MoveMessagesResponse): SwapLabels {
        // Destructuring order is conversations then messages, the reverse of the SwapLabels
        // constructor. Null lists become empty maps.
        val (conversations, messages) = with(MappingRequirements) {
            from.requireNonNull().data.requireNonNull()
        }
        return SwapLabels(messages.orEmpty().toLabelMap(), conversations.orEmpty().toLabelMap())
    }
}
