package pl.wp.pocztao2.ui.adverts

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink

/**
 * loadingState starts as Loading, so the progress shows until the page reports.
 */
data class NativeLinkDetailsState(
    val nativeLink: NativeLink,
    val loadingState: Async<Boolean> = Loading()
) : MvRxState {
    /** The state that Mavericks builds from the fragment's argument. */
    constructor(nativeLink: NativeLink) : this(nativeLink, Loading())
}
