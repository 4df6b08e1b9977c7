/*
 * Renders the home screen for a navigation destination, handing it the home and onboarding view
 * models held by the fragment.
 */
package pl.wp.pocztao2.ui.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pl.wp.ui_home.HomeScreen

internal class HomeNavHostEntry(private val fragment: FragmentMainInboxV2) {
    @Composable
    fun renderHomeScreen(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HomeScreen(
            viewModel = fragment.homeViewModel,
            onboardingViewModel = fragment.onboardingViewModel,
        )
    }
}
