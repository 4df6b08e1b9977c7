/*
 * Gives the UI the current message as a StateFlow, null when none.
 */
package pl.wp.ui_shared.messenger

import kotlinx.coroutines.flow.StateFlow

interface MessagesStateHolder {
    val state: StateFlow<Message?>
    fun postIfAbsent(message: Message)
}
