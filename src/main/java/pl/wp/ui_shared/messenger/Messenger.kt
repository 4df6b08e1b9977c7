package pl.wp.ui_shared.messenger

import kotlinx.coroutines.flow.MutableStateFlow

class Messenger : PromptMessage, MessagesStateHolder {

    override val state = MutableStateFlow<Message?>(null)

    override fun showMessage(message: Message) {
        // Overwrites any pending message; setting a value equal to the current one emits nothing.
        state.value = message
    }

    // Clears the state only if it still holds the given message.
    override fun postIfAbsent(message: Message) {
        // Matching uses equals, so a newer, different message stays in place.
        state.compareAndSet(message, null)
    }
}
