/*
 * Declares the state shared by web-view screens. Through baseCopy, generic code can update the
 * common fields while each screen still returns its own concrete state type.
 */
package pl.wp.ui_webview

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import pl.wp.domain.data.model.Url
import kotlin.reflect.KProperty1

interface BaseWebViewState<T> : MavericksState {

    val url: Async<Url>
    val shouldShowLoading: Boolean
    val shouldShowConnectionError: Boolean
    val shouldRefreshView: Boolean

    fun baseCopy(
        url: Async<Url> = this.url,
        shouldShowConnectionError: Boolean = this.shouldShowConnectionError,
        shouldShowLoading: Boolean = this.shouldShowLoading,
        shouldRefreshView: Boolean = this.shouldRefreshView
    ): T

    companion object {
        /**
         * The cast treats the interface's url property as a property of the concrete T, so onAsync
         * can subscribe to it generically.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : BaseWebViewState<T>> urlProperty(): KProperty1<T, Async<Url>> =
            BaseWebViewState<*>::url as KProperty1<T, Async<Url>>
    }
}
