/*
 * Maps the simplified binder categories to the card content shown for them: an icon, a title
 * string and an optional bold flag. Main categories and other categories each have their own
 * function and when table. Neither function needs composition, because the result holds only
 * resource ids.
 */
package pl.wp.pocztao2.ui.settings.binders.mapper

import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.settings.binders.component.SimplifiedBinderCardData
import pl.wp.pocztao2.ui.settings.binders.component.SimplifiedBinderOtherCategory
import pl.wp.pocztao2.ui.settings.binders.component.SimplifiedBindersMainCategory

/**
 * INFO is the only branch in this table that sets isBold. The remaining categories reuse the
 * classic binder icons with simple_binder_with_* titles and keep the default bold flag.
 */
fun SimplifiedBinderOtherCategory.otherCategoryToCardData(): SimplifiedBinderCardData =
    when (this) {
        SimplifiedBinderOtherCategory.INFO -> SimplifiedBinderCardData(
            icon = R.drawable.ic_mail_planned_outline,
            titleRes = R.string.simple_other_binder_info_title,
            isBold = true
        )

        SimplifiedBinderOtherCategory.PROMOTIONS -> SimplifiedBinderCardData(
            icon = R.drawable.ic_promotions_outline,
            titleRes = R.string.simple_binder_with_promotions
        )

        SimplifiedBinderOtherCategory.NEWSLETTERS -> SimplifiedBinderCardData(
            icon = R.drawable.ic_newsletters_outline,
            titleRes = R.string.simple_binder_with_newsletters
        )

        SimplifiedBinderOtherCategory.SOCIAL -> SimplifiedBinderCardData(
            icon = R.drawable.ic_social_outline,
            titleRes = R.string.simple_binder_with_social
        )

        SimplifiedBinderOtherCategory.MONEY -> SimplifiedBinderCardData(
            icon = R.drawable.ic_money_outline,
            titleRes = R.string.simple_binder_with_money
        )

        SimplifiedBinderOtherCategory.BOOKING -> SimplifiedBinderCardData(
            icon = R.drawable.ic_booking_outline,
            titleRes = R.string.simple_binder_with_booking
        )

        SimplifiedBinderOtherCategory.SCHOOL -> SimplifiedBinderCardData(
            icon = R.drawable.ic_school_outline,
            titleRes = R.string.simple_binder_with_school
        )

        SimplifiedBinderOtherCategory.GAMING -> SimplifiedBinderCardData(
            icon = R.drawable.ic_gaming_outline,
            titleRes = R.string.simple_binder_with_gaming
        )
    }

/**
 * This INFO entry is also bold, but it uses a different icon and title from the other-category
 * INFO, so the two INFO constants do not produce the same card.
 */
fun SimplifiedBindersMainCategory.mainCategoryToCardData(): SimplifiedBinderCardData =
    when (this) {
        SimplifiedBindersMainCategory.INFO -> SimplifiedBinderCardData(
            icon = R.drawable.ic_priority,
            titleRes = R.string.simple_main_binder_info_title,
            isBold = true
        )

        // NOTIFICATIONS and PRESCRIPTIONS reuse the classic binder name strings rather than
        // simple_binder_with_* titles, so changing those strings changes both the classic cards
        // and these.
        SimplifiedBindersMainCategory.NOTIFICATIONS -> SimplifiedBinderCardData(
            icon = R.drawable.ic_notifications_outline,
            titleRes = R.string.binder_notifications_name
        )

        SimplifiedBindersMainCategory.PRESCRIPTIONS -> SimplifiedBinderCardData(
            icon = R.drawable.ic_prescriptions_outline,
            titleRes = R.string.binder_prescriptions_name
        )
    }
