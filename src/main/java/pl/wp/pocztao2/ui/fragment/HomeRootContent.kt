/*
 * Builds the home scaffold: the body hosts the home navigation graph padded by the scaffold's
 * insets, while the snackbar host follows the navigation bar as it hides. The snackbar's shift and
 * the bars progress reported to the fragment both come from the controller's hidden part scaled by
 * offsetFactor.
 */
package pl.wp.pocztao2.ui.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import pl.wp.pocztao2.ui.fragment.base.AppState

internal class HomeRootContent(
    private val navigationBarController: FragmentMainInboxV2.NavigationBarControllerImpl,
    private val appState: AppState,
    private val offsetFactor: Float,
    private val fragment: FragmentMainInboxV2,
) {
    @Composable
    fun content() {
        // Reading the state here recomposes on each change of the hidden part and keys the
        // remembered product below.
        val hiddenPart = navigationBarController.hiddenPart.floatValue
        val floatValue =
            remember(hiddenPart) {
                navigationBarController.hiddenPart.floatValue * offsetFactor
            }
        Scaffold(
            snackbarHost = {
                SnackbarHost(
                    hostState = appState.snackbarHostState,
                    modifier =
                        Modifier.graphicsLayer {
                            // With offsetFactor 100 and hiddenPart 0.25, floatValue is 25 and the
                            // snackbar is lifted 75 pixels; at hiddenPart 1 it rests in place.
                            translationY = -(offsetFactor - floatValue)
                            // On each layer pass, reports the snackbar height minus the scaled
                            // hidden part.
                            with(fragment) { setBarsProgress(size.height - floatValue) }
                        },
                    snackbar = { snackbarData -> ComposableSingletonsFragmentMainInboxV2Kt.snackbarLambda(snackbarData) },
                )
            },
            content = { innerPadding ->
                fragment.HomeNavHost(
                    controller = appState.navHostController,
                    modifier = Modifier.padding(innerPadding),
                )
            },
        )
    }
}
