/*
 * Turns a classic binder's state into the fixed content its settings card shows: icon, title and
 * description strings, accent color, whether it may be disabled and an optional notice. Only the
 * id is read, so the enabled flag never changes the result. The function has to run inside
 * composition because the colors, typography and styled notice text come from AppTheme and
 * getStyledText there.
 */
package pl.wp.pocztao2.ui.settings.binders.mapper

import androidx.compose.runtime.Composable
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings.ClassicBinderId.*
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings.ClassicBinderState
import pl.wp.pocztao2.ui.settings.binders.component.ClassicBinderCardData
import pl.wp.ui_shared.commons.getStyledText
import pl.wp.ui_shared.components.desing_system.notices.WarningNotice
import pl.wp.ui_shared.theme.AppTheme

/**
 * This is composable only because it reads theme values, so callers must invoke it from a
 * composable scope.
 */
@Composable
fun ClassicBinderState.toBinderItemData(
): ClassicBinderCardData {
    // The when is a returned expression with no else branch. Adding a ClassicBinderId without a
    // branch here therefore stops the build instead of falling through to a default card.
    return when (this.id) {
        // PROMOTIONS is the only branch that sets hasSpanned and supplies a notice. The notice is
        // a composable lambda, so the warning is built only when the card invokes it, not when
        // this data is created.
        PROMOTIONS -> ClassicBinderCardData(
            icon = R.drawable.ic_promotions_outline,
            titleRes = R.string.binder_promotions_name,
            descriptionRes = R.string.binders_promotions_description,
            infoIconBackgroundColor = AppTheme.colors.promotions,
            hasSpanned = true,
            canDisable = true,

            notice = {
                WarningNotice(
                    annotatedString = getStyledText(
                        id = R.string.binders_promotions_auto_delete_messages_notice,
                        spanStyles = mapOf(
                            "bold" to AppTheme.typography.notice
                                .toSpanStyle()
                                .copy(color = AppTheme.colors.notice)
                        )
                    )
                )
            }
        )

        // NEWSLETTERS, NOTIFICATIONS, SHOPPING, MONEY and BOOKING pass canDisable = true, as
        // PROMOTIONS does.
        NEWSLETTERS -> ClassicBinderCardData(
            icon = R.drawable.ic_newsletters_outline,
            titleRes = R.string.binder_newsletters_name,
            descriptionRes = R.string.binders_newsletters_description,
            infoIconBackgroundColor = AppTheme.colors.newsletters,
            canDisable = true
        )

        // SOCIAL, PRESCRIPTIONS, SCHOOL and GAMING omit canDisable, so whether their cards can be
        // switched off depends on the ClassicBinderCardData default.
        SOCIAL -> ClassicBinderCardData(
            icon = R.drawable.ic_social_outline,
            titleRes = R.string.binder_social_name,
            descriptionRes = R.string.binders_social_description,
            infoIconBackgroundColor = AppTheme.colors.social,
        )

        NOTIFICATIONS -> ClassicBinderCardData(
            icon = R.drawable.ic_notifications_outline,
            titleRes = R.string.binder_notifications_name,
            descriptionRes = R.string.binders_notifications_description,
            infoIconBackgroundColor = AppTheme.colors.notifications,
            canDisable = true,
        )

        SHOPPING -> ClassicBinderCardData(
            icon = R.drawable.ic_shopping_outline,
            titleRes = R.string.binder_shopping_name,
            descriptionRes = R.string.binders_shopping_description,
            infoIconBackgroundColor = AppTheme.colors.shopping,
            canDisable = true,
        )

        MONEY -> ClassicBinderCardData(
            icon = R.drawable.ic_money_outline,
            titleRes = R.string.binder_money_name,
            descriptionRes = R.string.binders_money_description,
            infoIconBackgroundColor = AppTheme.colors.money,
            canDisable = true,
        )

        BOOKING -> ClassicBinderCardData(
            icon = R.drawable.ic_booking_outline,
            titleRes = R.string.binder_booking_name,
            descriptionRes = R.string.binders_booking_description,
            infoIconBackgroundColor = AppTheme.colors.booking,
            canDisable = true,
        )

        PRESCRIPTIONS -> ClassicBinderCardData(
            icon = R.drawable.ic_prescriptions_outline,
            titleRes = R.string.binder_prescriptions_name,
            descriptionRes = R.string.binders_prescriptions_description,
            infoIconBackgroundColor = AppTheme.colors.prescriptions,
        )

        SCHOOL -> ClassicBinderCardData(
            icon = R.drawable.ic_school_outline,
            titleRes = R.string.binder_school_name,
            descriptionRes = R.string.binders_school_description,
            infoIconBackgroundColor = AppTheme.colors.school,
        )

        GAMING -> ClassicBinderCardData(
            icon = R.drawable.ic_gaming_outline,
            titleRes = R.string.binder_gaming_name,
            descriptionRes = R.string.binders_gaming_description,
            infoIconBackgroundColor = AppTheme.colors.gaming,
        )
    }
}
