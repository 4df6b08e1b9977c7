/*
 * Converts a binders listing rule mode into the string name sent to the API.
 */
package pl.wp.data.message.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.BindersListingRuleMode

internal class BindersListingRuleModeToApiNameMapper : BaseMapper<BindersListingRuleMode, String>() {

    /**
     * The when has no else branch, so it compiles only while these two cases cover every mode. Any
     * new mode needs its own name here.
     */
    override fun map(data: BindersListingRuleMode): String = when (data) {
        is BindersListingRuleMode.Classic -> "classic"
        is BindersListingRuleMode.Simplified -> "simplified"
    }
}
