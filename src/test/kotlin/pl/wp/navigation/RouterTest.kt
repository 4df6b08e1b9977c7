/*
 * Drives the Router and its routes against a real NavHostController under Robolectric. setUp
 * builds a graph of Compose destinations for Home, FolderLimit and DeleteFolder, starting on Home.
 * A route moves the controller only when perform is called on it, whether the route is taken from
 * router.state or built directly. The last test collects router.state to check which routes are
 * emitted and when.
 */
package pl.wp.navigation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.commons.EmptyRoute
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.navigation.routes.home.folder.DeleteFolderRoute
import pl.wp.navigation.routes.home.folder.FolderLimitRoute
import pl.wp.navigation.routes.options.PopUpTo
import pl.wp.navigation.routes.premium.PremiumRoute

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        // A fresh controller for each test, so every test starts on Home with a single back stack
        // entry.
        navController = NavHostController(ApplicationProvider.getApplicationContext())
        // The ComposeNavigator must be registered before the graph is set, because the composable
        // destinations need it.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(startDestination = Destination.Home.route) {
            composable(Destination.Home.route) {}
            composable(Destination.FolderLimit.route) {}
            // DeleteFolder declares its arguments, so folderId can be read from its back stack
            // entry.
            composable(Destination.DeleteFolder.route, Destination.DeleteFolder.arguments) {}
        }
    }

    @Test
    fun routedDestinationIsNavigatedToAndPoppedBack() {
        val router = Router()
        // The route reaches the controller only through the perform call that follows.
        router.navigate(DeleteFolderRoute(7))
        router.state.value.perform(navController)

        assertEquals(Destination.DeleteFolder.route, navController.currentDestination?.route)
        // The folder id arrives as a string, so 7 is read back as "7".
        assertEquals("7", navController.currentBackStackEntry?.arguments?.getString("folderId"))

        // PopUpRoute pops the DeleteFolder entry and returns to Home.
        router.navigate(PopUpRoute())
        router.state.value.perform(navController)
        assertEquals(Destination.Home.route, navController.currentDestination?.route)
    }

    @Test
    fun popUpToOptionRemovesTheGivenDestination() {
        // An inclusive popUpTo on the start destination leaves FolderLimit with nothing beneath
        // it.
        FolderLimitRoute().withOptions(PopUpTo.route(Destination.Home, inclusive = true)).perform(navController)

        assertEquals(Destination.FolderLimit.route, navController.currentDestination?.route)
        assertEquals(null, navController.previousBackStackEntry)
    }

    @Test
    fun equalRouteEmitsAgainOnlyAfterReset() = runBlocking {
        val router = Router()
        val emitted = mutableListOf<Route>()
        // Unconfined starts the collector at once, so each state is recorded as soon as it is set.
        val collecting = launch(Dispatchers.Unconfined) { router.state.collect { emitted += it } }

        router.navigate(PremiumRoute)
        // According to the expected list, this equal route adds no second emission.
        router.navigate(PremiumRoute)
        // reset sets EmptyRoute again, so the same route counts as new afterwards.
        router.reset()
        router.navigate(PremiumRoute)
        collecting.cancel()

        assertEquals(listOf(EmptyRoute, PremiumRoute, EmptyRoute, PremiumRoute), emitted)
    }
}
