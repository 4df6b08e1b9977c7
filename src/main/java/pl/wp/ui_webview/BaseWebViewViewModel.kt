/*
 * Base view model for web-view screens. At construction it subscribes to failures of the url
 * value, logs each failure, and then either shows a connection-error state or navigates to a
 * pop-up route. Subclasses can change what counts as a connection error and which route is used.
 */
package pl.wp.ui_webview

import com.airbnb.mvrx.MavericksViewModel
import java.net.UnknownHostException
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_webview.navigation.UrlTypeRecognizer

abstract class BaseWebViewViewModel<T : BaseWebViewState<T>> constructor(
    state: T,
    private val dispatchers: CoroutineDispatchers,
    private val urlTypeRecognizer: UrlTypeRecognizer,
    val navigateTo: NavigateTo
) : MavericksViewModel<T>(state) {

    /**
     * Only these two exception types count by default; any other failure leads to navigation.
     */
    open fun isConnectionError(error: Throwable): Boolean =
        error is NoConnectionException || error is UnknownHostException

    open fun createPopUpRoute(): Route = PopUpRoute()

    private fun handleError(error: Throwable, onError: () -> Unit) {
        if (isConnectionError(error)) {
            // Clears shouldRefreshView together with raising the error flag; url and the loading
            // flag keep their values.
            setState { baseCopy(shouldShowConnectionError = true, shouldRefreshView = false) }
        } else {
            onError()
        }
    }

    private fun subscribeToUrlErrors() {
        onAsync(BaseWebViewState.urlProperty<T>(), onFail = { error ->
            logThrowableWithTag(error, this@BaseWebViewViewModel)
            handleError(error) {
                navigateTo.navigate(createPopUpRoute())
            }
        })
    }

    /**
     * Registers the subscription during base construction; the callbacks run only when the url
     * value fails.
     */
    init {
        subscribeToUrlErrors()
    }
}
