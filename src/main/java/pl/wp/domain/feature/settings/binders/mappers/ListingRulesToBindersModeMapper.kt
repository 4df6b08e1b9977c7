/*
 * Turns listing rules into a binders mode by looking only at their binders listing rule mode;
 * other fields of the input are not read.
 */
package pl.wp.domain.feature.settings.binders.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.data.model.ListingRules

/**
 * A mapper that maps [ListingRules] data model into [BindersMode]
 */
class ListingRulesToBindersModeMapper : BaseMapper<ListingRules, BindersMode>() {

    override fun map(data: ListingRules): BindersMode = when (data.bindersListingRules) {
        is BindersListingRuleMode.Classic -> {
            // Each classic rule becomes one binder state with its id and enabled flag, in rule
            // order; an empty rule list gives a classic mode with no states.
            data.bindersListingRules.rules.let { rules ->
                BindersMode.Classic(
                    bindersState = rules.map { rule ->
                        BindersMode.Classic.BinderState(
                            rule.id,
                            enabled = rule.enabled
                        )
                    }
                )
            }
        }
        is BindersListingRuleMode.Simplified -> BindersMode.Simplified
    }
}
