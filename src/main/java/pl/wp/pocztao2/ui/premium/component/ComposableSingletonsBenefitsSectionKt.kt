/*
 * Holds fixed composable lambdas, created once and reused, that each render one benefit card
 * through BenefitCardContent. Each card gets a string resource title and, for the ad-related
 * cards, an illustration built from the current theme's illustration colors. The footer lambda
 * renders BenefitsSection instead.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.compose.runtime.Composable
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.illustration.adsBanner
import pl.wp.ui_shared.components.illustration.adsMessagesIllustration
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.illustrationColors

internal object ComposableSingletonsBenefitsSectionKt {
    val adsBannerContent: @Composable () -> Unit = {
        BenefitCardContent(
            vector = AppIllustration.adsBanner(AppTheme.colors.illustrationColors()),
            title = R.string.premium_packages_no_ads_banner_content,
        )
    }
    val adsMessagesContent: @Composable () -> Unit = {
        BenefitCardContent(
            vector = AppIllustration.adsMessagesIllustration(AppTheme.colors.illustrationColors()),
            title = R.string.premium_packages_no_ads_messages_content,
        )
    }
    /**
     * The helpdesk card passes a null vector, so it shows text with no illustration.
     */
    val helpdeskContent: @Composable () -> Unit = {
        BenefitCardContent(vector = null, title = R.string.premium_packages_helpdesk_content)
    }
    val footerContent: @Composable () -> Unit = { BenefitsSection() }
}
