/*
 * Holds the Mavericks state of a conversation screen. The one-argument constructor fills only
 * focusedMessageId and leaves every other field at its default.
 */
package pl.wp.pocztao2.ui.message

import com.airbnb.mvrx.MavericksState
import pl.wp.pocztao2.ui.message.cells.ConversationCell

data class ConversationState(
    val focusedMessageId: String? = null,
    val conversationId: String? = null,
    val cells: List<ConversationCell> = listOf(),
    val isReplyAllPossible: Boolean = false,
) : MavericksState {

    constructor(focusedMessage: String) : this(
        focusedMessageId = focusedMessage,
    )
}
