/*
 * Converts the stored binders-mode record into domain ListingSettings. The stored mode maps one to
 * one onto BindersModeId, and each of the ten stored binder flags becomes a Classic.BinderState.
 * The classic states are built whichever mode is selected.
 */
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

        // The when is exhaustive over BinderMode, so a new stored mode will not compile until it
        // is mapped here.
        val selectedBinderModeId = when (data.binderMode) {
            BinderMode.CLASSIC -> BindersModeId.CLASSIC
            BinderMode.SIMPLIFIED -> BindersModeId.SIMPLIFIED
        }

        // Several stored field names differ from their identifiers: commerce feeds PROMOTIONS,
        // newsletter feeds NEWSLETTERS, bookings feeds BOOKING and eprescriptions feeds
        // PRESCRIPTIONS. The list order here is fixed and independent of the mode.
        // GetBindersModeLocalDto reads the states back by id, not by position.
        val binderStates = listOf(
            Classic.BinderState(
                id = ClassicBinderIdentifier.PROMOTIONS,
                enabled = data.commerce
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.NEWSLETTERS,
                enabled = data.newsletter
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.SOCIAL,
                enabled = data.social
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.NOTIFICATIONS,
                enabled = data.notifications
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.SHOPPING,
                enabled = data.shopping
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.MONEY,
                enabled = data.money
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.BOOKING,
                enabled = data.bookings
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.PRESCRIPTIONS,
                enabled = data.eprescriptions
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.SCHOOL,
                enabled = data.school
            ),
            Classic.BinderState(
                id = ClassicBinderIdentifier.GAMING,
                enabled = data.gaming
            ),
        )

        return ListingSettings(
            selectedBinderModeId = selectedBinderModeId,
            classicBindersState = binderStates
        )
    }
}
