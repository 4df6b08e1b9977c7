/*
 * Records the outcome of the WebView load: a failure is stored as Fail and reported, and a success
 * is stored as Success(true) before the link's control URL is sent. The companion factory fetches
 * ControlUrlSender from the fragment's Hilt entry point, and onCleared cancels the sender.
 */
package pl.wp.pocztao2.ui.adverts

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.withState
import dagger.hilt.EntryPoints
import pl.wp.pocztao2.scriptorium.report
import pl.wp.pocztao2.ui.adverts.domain.ControlUrlSender

class NativeLinkDetailsViewModel(
    initialState: NativeLinkDetailsState,
    private val controlUrlSender: ControlUrlSender
) : BaseMvRxViewModel<NativeLinkDetailsState>(initialState) {

    fun onLoadingFailed(error: Throwable) {
        setState { copy(loadingState = Fail(error)) }
        error.report(this)
    }

    fun onLoadingSucceeded() {
        setState { copy(loadingState = Success(true)) }
        sendControlUrl()
    }

    private fun sendControlUrl() = withState(this) {
        // Reads the current state so the control URL comes from the stored link.
        controlUrlSender.sendIfIdle(it.nativeLink.controlUrl)
    }

    override fun onCleared() {
        // Cancels any pending send before the view model is torn down.
        controlUrlSender.cancel()
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<NativeLinkDetailsViewModel, NativeLinkDetailsState> {
        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: NativeLinkDetailsState
        ): NativeLinkDetailsViewModel {
            val controlUrlSender = EntryPoints.get(viewModelContext.app(), NativeLinkDetailsFragment.NativeLinkDetailsEntryPoint::class.java)
                .getControlUrlSender()
            return NativeLinkDetailsViewModel(state, controlUrlSender)
        }
    }
}
