/*
 * Typed route to the attachment preview for the given conversation id; it has no options until
 * withOptions adds some.
 */
package pl.wp.navigation.routes.attachment

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenClassRoute

class AttachmentPreviewRoute(
    conversationId: String,
) : ScreenClassRoute<Destination.AttachmentPreview>(
    classRoute = Destination.AttachmentPreview(conversationId),
)
