package pl.wp.pocztao2.data.daoframework.dao.conversation.mappers

import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.pocztao2.data.base.Mapper

/**
 * Maps [BindersListingRuleMode] instance to the binders mode name expected by API.
 */
class BindersListingRuleModeToApiNameMapper : Mapper<BindersListingRuleMode, String> {
    /**
     * An exhaustive when with no else branch, so adding a mode fails compilation until it gets an
     * api name here.
     */
    override fun map(from: BindersListingRuleMode): String = when (from) {
        is BindersListingRuleMode.Classic -> "classic"
        is BindersListingRuleMode.Simplified -> "simplified"
    }
}
