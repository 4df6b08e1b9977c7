/*
 * Typed route to the conversation screen, with the id wrapped in Destination.Conversation.
 */
package pl.wp.navigation.routes.conversation

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenClassRoute

class ConversationRoute(
    conversationId: String,
) : ScreenClassRoute<Destination.Conversation>(
    classRoute = Destination.Conversation(conversationId),
)
