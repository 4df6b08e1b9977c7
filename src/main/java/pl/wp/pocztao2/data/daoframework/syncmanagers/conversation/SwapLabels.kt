/*
 * Holds first-to-second label-id set mappings for messages and for conversations.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation

data class SwapLabels(
    val messages: Map<Set<Int>, Set<Int>>,
    val conversations: Map<Set<Int>, Set<Int>>
    )
