package pl.wp.data.listing_rules.mappers

import pl.wp.data.listing_rules.local.BindersModeLocalDto
import pl.wp.data.listing_rules.local.BindersModeLocalDto.BinderMode
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.BindersMode.Classic
import pl.wp.domain.data.model.BindersModeId
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.ListingSettings

class BindersModeLocalDtoToBindersSettingsMapper : BaseMapper<BindersModeLocalDto, ListingSettings>() {

    override fun map(data: BindersModeLocalDto): ListingSettings {

        // This when is exhaustive, so a new stored mode will not compile until it is mapped here.
        val selectedBinderModeId = when (data.binderMode) {
            BinderMode.CLASSIC -> BindersModeId.CLASSIC
            BinderMode.SIMPLIFIED -> BindersModeId.SIMPLIFIED
        }

        // Classic states are built even when the simplified mode is selected, always all ten in
        // this fixed order. Stored names differ from the identifiers: commerce maps to PROMOTIONS,
        // bookings to BOOKING, eprescriptions to PRESCRIPTIONS.
        val binderStates = listOf(
            Classic.BinderState(
                id = ClassicBinderIdentifier.PROMOTIONS,
                isEnabled = data.commerce
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.NEWSLETTERS,
                isEnabled = data.newsletter
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.SOCIAL,
                isEnabled = data.social
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.NOTIFICATIONS,
                isEnabled = data.notifications
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.SHOPPING,
                isEnabled = data.shopping
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.MONEY,
                isEnabled = data.money
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.BOOKING,
                isEnabled = data.bookings
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.PRESCRIPTIONS,
                isEnabled = data.eprescriptions
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.SCHOOL,
                isEnabled = data.school
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.GAMING,
                isEnabled = data.gaming
            ),
        )

        return ListingSettings(
            selectedBinderModeId = selectedBinderModeId,
            classicBindersState = binderStates
        )
    }
}
