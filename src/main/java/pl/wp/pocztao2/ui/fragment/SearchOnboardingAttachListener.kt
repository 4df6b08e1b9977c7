/*
 * Shows the search onboarding balloon once its anchor view reaches a window, aligned above the
 * anchor with a padding offset. Dismissing it closes the search onboarding, and the balloon is
 * kept on the fragment.
 */
package pl.wp.pocztao2.ui.fragment

import android.view.View
import pl.wp.pocztao2.R

internal class SearchOnboardingAttachListener(
    private val anchorView: View,
    private val fragment: FragmentMainInboxV2,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Unregistering first means the balloon is shown for the first attachment only.
        anchorView.removeOnAttachStateChangeListener(this)
        val yOff = fragment.resources.getDimensionPixelOffset(R.dimen.hint_overlay_padding)
        val balloon =
            fragment.getSearchOnboardingBalloon(
                fragment.requireActivity(),
                onDismiss = fragment.onboardingViewModel::closeSearchOnboarding,
                onCreated = { fragment.alignBalloon(v, yOff) },
            )
        fragment.balloon = balloon
        balloon.showAlignTop(
            anchor = v,
            yOff = yOff,
        )
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
