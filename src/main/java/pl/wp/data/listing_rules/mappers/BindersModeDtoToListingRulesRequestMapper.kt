/*
 * Turns the stored binder flags into a listing-rules request that names each enabled classic
 * binder by its API id.
 */
package pl.wp.data.listing_rules.mappers

import pl.wp.data.listing_rules.local.BindersModeLocalDto
import pl.wp.data.listing_rules.remote.GetListingRulesRemoteRequest
import pl.wp.domain.base.mapper.BaseMapper

internal class BindersModeDtoToListingRulesRequestMapper :
    BaseMapper<BindersModeLocalDto, GetListingRulesRemoteRequest>() {
    override fun map(data: BindersModeLocalDto): GetListingRulesRemoteRequest {
        // takeIf yields null for a disabled binder and listOfNotNull drops it. With only commerce
        // and social set, the result is [classic.commerce, classic.social], and with all flags off
        // it is an empty list. Ids keep this alphabetical order.
        val enabledBinderIds =
            listOfNotNull(
                "classic.bookings".takeIf { data.bookings },
                "classic.commerce".takeIf { data.commerce },
                "classic.eprescriptions".takeIf { data.eprescriptions },
                "classic.gaming".takeIf { data.gaming },
                "classic.money".takeIf { data.money },
                "classic.newsletter".takeIf { data.newsletter },
                "classic.notifications".takeIf { data.notifications },
                "classic.school".takeIf { data.school },
                "classic.shopping".takeIf { data.shopping },
                "classic.social".takeIf { data.social }
            )

        return GetListingRulesRemoteRequest(enabledBinders = enabledBinderIds)
    }

}
