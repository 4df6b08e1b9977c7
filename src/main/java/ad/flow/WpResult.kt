/*
 * Marks a creation as the WP kind of result, exposing it as state.
 */
package ad.flow

import ad.creation.AdCreation

internal data class WpResult(val creation: AdCreation): CreationResult {
    override val state = creation

    override fun toString() = "WP(creation=$creation)"
}
