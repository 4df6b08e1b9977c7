/*
 * Maps the mailings load state to one list entry: an empty notice on success, a refreshable error
 * on failure, a loader otherwise.
 */
package pl.wp.pocztao2.ui.tools.mailings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success

private class AsyncStateItem(
    private val async: Async<*>,
    private val callbacks: Callbacks,
) {

    @Composable
    fun renderAsyncState(scope: LazyItemScope) {
        // Uninitialized and Loading both fall to the else branch.
        when (async) {
            is Success -> NoMailings()
            is Fail -> MailingsError(callbacks.listing.onRefresh)
            else -> MailingsLoading()
        }
    }
}
