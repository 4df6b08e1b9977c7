/*
 * Builds a Balloon tooltip for the two-factor notice. It is tied to a fragment's context and
 * lifecycle and styled from dimension and colour resources.
 */
package pl.wp.pocztao2.ui.fragment.login.tooltip

import androidx.fragment.app.Fragment
import com.skydoves.balloon.Balloon
import pl.wp.pocztao2.R

internal class GetTwoFactorRequiredTooltip(
    private val text: GetTwoFactorRequiredTooltipText
) {
    private val textSizeRes = R.dimen.login_2fa_tooltip_text

    fun createBalloon(twoFactorRequiredInfoLabel: Fragment): Balloon =
        Balloon.Builder(twoFactorRequiredInfoLabel.requireContext()).apply {
            // Binding the lifecycle owner ties the balloon to the fragment's lifecycle.
            setLifecycleOwner(twoFactorRequiredInfoLabel)
            // The same text size resource drives the icon scaling inside the message and the text
            // size set below, which keeps the icon in proportion to the text.
            setText(this@GetTwoFactorRequiredTooltip.text.createMessageWithIcon(textSizeRes))
            setTextSizeResource(textSizeRes)
            setTextColorResource(R.color.onelogin50)
            setArrowSizeResource(R.dimen.login_2fa_tooltip_arrow)
            setArrowElevationResource(R.dimen.login_2fa_tooltip_arrow_elevation)
            setElevationResource(R.dimen.login_2fa_tooltip_elevation)
            setPaddingHorizontalResource(R.dimen.login_2fa_tooltip_horizontal_padding)
            setPaddingVerticalResource(R.dimen.login_2fa_tooltip_vertical_padding)
            setBackgroundColorResource(R.color.white)
        }.build()
}
