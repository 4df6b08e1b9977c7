/*
 * Marks a creation as the GAM kind of result, exposing it as state.
 */
package ad.flow

import ad.creation.AdCreation

internal data class GamResult(val creation: AdCreation): CreationResult {
    override val state = creation

    override fun toString() = "GAM(creation=$creation)"
}
