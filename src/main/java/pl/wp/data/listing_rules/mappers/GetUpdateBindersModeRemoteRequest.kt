/*
 * Builds the remote request that reports the on/off state of each classic binder from the current
 * listing settings. toRemoteRequest groups the settings' binder states by identifier and then
 * fills one request field per ClassicBinderIdentifier through getBinderStateValue. That function
 * turns the first state found into the string on or off. Binders missing from the settings are
 * sent as on.
 */
package pl.wp.data.listing_rules.mappers

import pl.wp.data.listing_rules.remote.UpdateEnabledBindersRemoteRequest
import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.ListingSettings

internal class GetUpdateBindersModeRemoteRequest {

    fun toRemoteRequest(settings: ListingSettings): UpdateEnabledBindersRemoteRequest {
        // groupBy keeps every state for an id in list order, and only the first is used. Example:
        // GAMING listed as disabled and then enabled sends gamingBinderState = off, and a missing
        // SOCIAL entry sends on.
        val stateIdentifierMap = settings
            .classicBindersState
            .groupBy { it.id }

        return UpdateEnabledBindersRemoteRequest(
            bookingBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.BOOKING),
            promotionsBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.PROMOTIONS),
            prescriptionsBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.PRESCRIPTIONS),
            gamingBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.GAMING),
            moneyBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.MONEY),
            newslettersBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.NEWSLETTERS),
            notificationsBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.NOTIFICATIONS),
            schoolBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.SCHOOL),
            shoppingBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.SHOPPING),
            socialBinderState = stateIdentifierMap.getBinderStateValue(ClassicBinderIdentifier.SOCIAL),
        )
    }

    // A binder without a known state is reported as enabled.
    fun Map<ClassicBinderIdentifier, List<BindersMode.Classic.BinderState>>.getBinderStateValue(
        id: ClassicBinderIdentifier,
    ): String =
        this[id]
            ?.firstOrNull()
            ?.enabled
            ?.toOnOffString()
            ?: true.toOnOffString()

    /**
     * Encodes a flag in the request's string form: true becomes on and false becomes off.
     */
    fun Boolean.toOnOffString(): String = if (this) "on" else "off"
}
