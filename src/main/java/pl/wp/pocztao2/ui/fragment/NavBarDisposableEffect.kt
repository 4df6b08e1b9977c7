/*
 * Resets the navigation bar's hidden part to zero when a Compose disposable effect is disposed.
 */
package pl.wp.pocztao2.ui.fragment

import androidx.compose.runtime.DisposableEffectResult

class NavBarDisposableEffect(
    private val navigationBarController: FragmentMainInboxV2.NavigationBarControllerImpl
) : DisposableEffectResult {
    override fun dispose() {
        navigationBarController.setHiddenPart(0f)
    }
}
