package ad.flow

import ad.creation.AdCreation

/**
 * The creation that a bid response gave, by the path (GAM or WP) that made it.
 */
internal interface CreationResult {
    val state: AdCreation
}
