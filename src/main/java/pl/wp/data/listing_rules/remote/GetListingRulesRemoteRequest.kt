/*
 * Request body listing the enabled binders, sent under the JSON key enabledSegregators.
 */
package pl.wp.data.listing_rules.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetListingRulesRemoteRequest(
    @SerialName("enabledSegregators")
    val enabledBinders: List<String>,
)
