/*
 * Holds a VariantMapper, a MessagesLocalRepository and a Clock together in three read-only
 * properties.
 */
package pl.wp.data.draft.mappers

import pl.wp.data.message.local.MessagesLocalRepository
import pl.wp.domain.system.clock.Clock

class CreateNewDraftDto(
    val variantMapper: VariantMapper,
    val messagesLocalRepository: MessagesLocalRepository,
    val clock: Clock,
)
