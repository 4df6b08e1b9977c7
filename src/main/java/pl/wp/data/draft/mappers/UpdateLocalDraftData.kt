/*
 * Wraps a Clock as the only dependency, held in one read-only property.
 */
package pl.wp.data.draft.mappers

import pl.wp.domain.system.clock.Clock

class UpdateLocalDraftData(
    val clock: Clock,
)
