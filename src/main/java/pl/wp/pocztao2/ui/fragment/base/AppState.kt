package pl.wp.pocztao2.ui.fragment.base

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import pl.wp.navigation.NextRouteStateHolder
import pl.wp.navigation.routes.Route
import pl.wp.pocztao2.ui.fragment.components.showMessageSnackbar
import pl.wp.ui_shared.messenger.MessagesStateHolder

/**
 * The home screen's navigation controller and the snackbar host its messages are shown in.
 */
class AppState(
    val navHostController: NavHostController,
    val messages: Messages,
) {
    val snackbarHostState: SnackbarHostState
        get() = messages.snackbarHostState

    class Messages(val snackbarHostState: SnackbarHostState)
}

/**
 * Each requested route is offered to onNavigateRequest first and performed on the navigation
 * controller when that declines it; the holder is then reset so an equal route can come again.
 * Each pending message is shown as a snackbar, a newer message replacing the one on screen.
 */
@Composable
fun rememberAppState(
    nextRouteStateHolder: NextRouteStateHolder,
    messagesStateHolder: MessagesStateHolder,
    resources: Resources,
    onNavigateRequest: (Route) -> Boolean,
): AppState {
    val navHostController = rememberNavController()
    val appState = remember(navHostController) {
        AppState(navHostController, AppState.Messages(SnackbarHostState()))
    }
    val navigateRequest by rememberUpdatedState(onNavigateRequest)

    LaunchedEffect(nextRouteStateHolder, navHostController) {
        nextRouteStateHolder.state.collect { route ->
            if (!navigateRequest(route)) {
                route.perform(navHostController)
            }
            nextRouteStateHolder.reset()
        }
    }
    LaunchedEffect(messagesStateHolder, appState) {
        messagesStateHolder.state.filterNotNull().collectLatest { message ->
            appState.snackbarHostState.showMessageSnackbar(message, messagesStateHolder, resources)
        }
    }
    return appState
}
