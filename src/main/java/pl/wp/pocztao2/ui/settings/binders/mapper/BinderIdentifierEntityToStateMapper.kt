/*
 * Translates the domain binder identifier into the identifier used by the settings screen state,
 * matching each constant to the one with the same name.
 */
package pl.wp.pocztao2.ui.settings.binders.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings.ClassicBinderId

class BinderIdentifierEntityToStateMapper : BaseMapper<ClassicBinderIdentifier, ClassicBinderId>() {
    override fun map(data: ClassicBinderIdentifier): ClassicBinderId {
        // This is an exhaustive when with no else branch, so a new domain identifier fails
        // compilation here until it gets a screen counterpart. The reverse table in
        // ListingSettingsStateToEntityMapper has to change along with it.
        return when (data) {
            ClassicBinderIdentifier.PROMOTIONS -> ClassicBinderId.PROMOTIONS
            ClassicBinderIdentifier.NEWSLETTERS -> ClassicBinderId.NEWSLETTERS
            ClassicBinderIdentifier.SOCIAL -> ClassicBinderId.SOCIAL
            ClassicBinderIdentifier.NOTIFICATIONS -> ClassicBinderId.NOTIFICATIONS
            ClassicBinderIdentifier.SHOPPING -> ClassicBinderId.SHOPPING
            ClassicBinderIdentifier.MONEY -> ClassicBinderId.MONEY
            ClassicBinderIdentifier.BOOKING -> ClassicBinderId.BOOKING
            ClassicBinderIdentifier.PRESCRIPTIONS -> ClassicBinderId.PRESCRIPTIONS
            ClassicBinderIdentifier.SCHOOL -> ClassicBinderId.SCHOOL
            ClassicBinderIdentifier.GAMING -> ClassicBinderId.GAMING
        }
    }
}
