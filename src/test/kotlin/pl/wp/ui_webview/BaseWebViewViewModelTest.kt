/*
 * Exercises BaseWebViewViewModel through a minimal state and view model that load a page URL. The
 * UrlTypeRecognizer used has one deep-link route, one deep-link action and one permitted host. One
 * test checks what a failed load does: a missing connection shows the connection error, and any
 * other error closes the screen through the router. The other test checks how the recognizer sorts
 * links into screens, actions, permitted pages and external ones.
 */
package pl.wp.ui_webview

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.wp.domain.data.model.Url
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.navigation.Router
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.commons.EmptyRoute
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_webview.navigation.BaseDeepLinkActions
import pl.wp.ui_webview.navigation.BaseDeepLinkRouter
import pl.wp.ui_webview.navigation.BaseHostPermit
import pl.wp.ui_webview.navigation.DeepLinkAction
import pl.wp.ui_webview.navigation.UrlTypeRecognizer
import pl.wp.ui_webview.navigation.UrlTypeRecognizer.UrlType

@RunWith(RobolectricTestRunner::class)
class BaseWebViewViewModelTest {

    /**
     * baseCopy forwards every shared field to the data class's copy, so the base view model can
     * change those fields without knowing the concrete state type.
     */
    data class PageState(
        override val url: Async<Url> = Uninitialized,
        override val shouldShowConnectionError: Boolean = false,
        override val shouldShowLoading: Boolean = false,
        override val shouldRefreshView: Boolean = false,
    ) : BaseWebViewState<PageState> {
        override fun baseCopy(url: Async<Url>, shouldShowConnectionError: Boolean, shouldShowLoading: Boolean, shouldRefreshView: Boolean) =
            copy(url = url, shouldShowConnectionError = shouldShowConnectionError, shouldShowLoading = shouldShowLoading, shouldRefreshView = shouldRefreshView)
    }

    /** A web view screen that loads the page it is given. */
    class PageViewModel(navigateTo: Router, recognizer: UrlTypeRecognizer) :
        BaseWebViewViewModel<PageState>(PageState(shouldRefreshView = true), CoroutineDispatchers(), recognizer, navigateTo) {
        /**
         * execute runs page and stores Loading, then Success or Fail, in url. The base view model
         * reacts to that url.
         */
        fun load(page: suspend () -> Url) = page.execute { copy(url = it) }
    }

    private val router = Router()
    /**
     * Kept as a field so the test can check that the recognizer returns this exact instance.
     */
    private val payment = PopUpRoute()
    private val closeAction = DeepLinkAction {}
    private val recognizer = UrlTypeRecognizer(
        object : BaseDeepLinkRouter() { override val routes = mapOf<String, () -> Route>("poczta://platnosc" to { payment }) },
        object : BaseDeepLinkActions() { override val actions = mapOf(Regex("poczta://zamknij.*") to closeAction) },
        object : BaseHostPermit() { override val hosts = listOf("poczta.wp.pl") },
    )
    private lateinit var viewModel: PageViewModel

    @Before
    fun setUp() {
        // state changes and subscriptions run at once, on the calling thread
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // The initial state has shouldRefreshView set to true, so the test can see a connection
        // error turn it off.
        viewModel = PageViewModel(router, recognizer)
    }

    private fun state() = withState(viewModel) { it }

    @Test
    fun aConnectionErrorKeepsTheScreenAndOtherErrorsCloseIt() {
        // NoConnectionException shows the connection error and stops the refresh. It leaves the
        // router at EmptyRoute, so the screen stays.
        viewModel.load { throw NoConnectionException() }
        // Idling lets the load finish before the state is read.
        ShadowLooper.idleMainLooper()
        assertTrue(state().shouldShowConnectionError)
        assertFalse(state().shouldRefreshView)
        assertEquals(EmptyRoute, router.state.value)

        // Any other exception makes the router hold a PopUpRoute, which closes the screen.
        viewModel.load { throw IllegalStateException("bad page") }
        ShadowLooper.idleMainLooper()
        assertTrue(router.state.value is PopUpRoute)
    }

    @Test
    fun linksAreToldApart() {
        // The route lambda returns the stored instance, and the action comes back as registered,
        // which is why assertSame is used.
        assertSame(payment, (recognizer.recognize("poczta://platnosc") as UrlType.Screen).route)
        // The query after the action's prefix still matches its pattern.
        assertSame(closeAction, (recognizer.recognize("poczta://zamknij?powod=ok") as UrlType.Action).action)
        // An https link on the permitted host is Permitted, and a link to any other host is
        // External.
        assertEquals(UrlType.Permitted, recognizer.recognize("https://poczta.wp.pl/faktura/7"))
        assertEquals(UrlType.External, recognizer.recognize("https://example.com/"))
    }
}
