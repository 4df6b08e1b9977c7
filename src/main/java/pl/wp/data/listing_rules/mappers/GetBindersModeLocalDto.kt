/*
 * Builds the stored binders-mode record for an email from one of two sources. The remote result
 * delivers its states and mode as strings, while ListingSettings carries them as domain types.
 * Both paths fill the same ten flags and the mode, so either record can be read back by
 * BindersModeLocalDtoToBindersSettingsMapper.
 */
package pl.wp.data.listing_rules.mappers

import pl.wp.data.listing_rules.local.BindersModeLocalDto
import pl.wp.data.listing_rules.local.BindersModeLocalDto.BinderMode
import pl.wp.data.listing_rules.remote.GetBindersModeRemoteResult
import pl.wp.domain.base.mapper.MappingException
import pl.wp.domain.data.model.BindersMode.Classic
import pl.wp.domain.data.model.BindersModeId
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.ListingSettings

internal class GetBindersModeLocalDto {

    /**
     * Each field is parsed strictly, so a single unknown state or mode string throws
     * MappingException and no record is produced for that result.
     */
    fun fromRemoteResult(email: String, data: GetBindersModeRemoteResult) =
        BindersModeLocalDto(
            email = email,
            bookings = parseBinderState(data.data.bookingBinderState),
            commerce = parseBinderState(data.data.promotionsBinderState),
            eprescriptions = parseBinderState(data.data.prescriptionsBinderState),
            gaming = parseBinderState(data.data.gamingBinderState),
            money = parseBinderState(data.data.moneyBinderState),
            newsletter = parseBinderState(data.data.newslettersBinderState),
            notifications = parseBinderState(data.data.notificationsBinderState),
            school = parseBinderState(data.data.schoolBinderState),
            shopping = parseBinderState(data.data.shoppingBinderState),
            social = parseBinderState(data.data.socialBinderState),
            binderMode = parseBinderMode(data.data.binderMode)
        )

    fun fromListingSettings(email: String, listingSettings: ListingSettings): BindersModeLocalDto {

        // Grouping by id keys each binder once. If a binder appears twice, isBinderEnabled reads
        // only the first entry in list order. For example, states [SOCIAL off, SOCIAL on] store
        // social as false.
        val groupedBinders = listingSettings.classicBindersState.groupBy { it.id }

        return BindersModeLocalDto(
            email = email,
            bookings = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.BOOKING),
            commerce = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.PROMOTIONS),
            eprescriptions = isBinderEnabled(
                groupedBinders,
                ClassicBinderIdentifier.PRESCRIPTIONS
            ),
            gaming = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.GAMING),
            money = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.MONEY),
            newsletter = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.NEWSLETTERS),
            notifications = isBinderEnabled(
                groupedBinders,
                ClassicBinderIdentifier.NOTIFICATIONS
            ),
            school = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.SCHOOL),
            shopping = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.SHOPPING),
            social = isBinderEnabled(groupedBinders, ClassicBinderIdentifier.SOCIAL),
            binderMode = listingSettings.selectedBinderModeId.toBinderMode()
        )
    }

    /**
     * Matching is exact and case-sensitive: only classic and simplified are accepted, the same
     * names BindersModeIdToApiMapper produces.
     */
    private fun parseBinderMode(binderMode: String) = when (binderMode) {
        "classic" -> BinderMode.CLASSIC
        "simplified" -> BinderMode.SIMPLIFIED
        else -> throw MappingException("Unknown binder mode")
    }

    /**
     * Exhaustive over BindersModeId. It mirrors the mode mapping in
     * BindersModeLocalDtoToBindersSettingsMapper in the opposite direction.
     */
    private fun BindersModeId.toBinderMode() = when (this) {
        BindersModeId.CLASSIC -> BinderMode.CLASSIC
        BindersModeId.SIMPLIFIED -> BinderMode.SIMPLIFIED
    }

    /**
     * Only the exact strings on and off are accepted. Anything else, including On or OFF, throws
     * MappingException.
     */
    private fun parseBinderState(binderState: String) = when (binderState) {
        "on" -> true
        "off" -> false
        else -> throw MappingException("Unknown binder state")
    }

    // A binder missing from the settings counts as enabled.
    private fun isBinderEnabled(
        groupedBinders: Map<ClassicBinderIdentifier, List<Classic.BinderState>>,
        id: ClassicBinderIdentifier
    ) = groupedBinders[id]
        ?.firstOrNull()
        ?.enabled
        ?: true
}
