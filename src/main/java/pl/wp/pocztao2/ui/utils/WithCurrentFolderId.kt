/*
 * Reads the current folder id once, on the IO dispatcher, in the lifecycle owner's coroutine
 * scope, and passes the result to a callback back in that scope. Any failure goes to an error
 * callback, which by default logs it. The work is cancelled with the owner's lifecycle scope, and
 * then neither callback runs.
 */
package pl.wp.pocztao2.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderId
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import java.util.concurrent.CancellationException
import java.util.function.Consumer

class WithCurrentFolderId @Inject constructor(
    private val getCurrentFolderId: GetCurrentFolderId,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    fun observe(
        lifecycleOwner: LifecycleOwner,
        onSuccess: Consumer<TypedFolderId>
    ) {
        observeWithErrorHandler(lifecycleOwner = lifecycleOwner, onSuccess = onSuccess)
    }

    /**
     * The default onError only logs, so a caller that needs to react to a failure must pass its
     * own handler.
     */
    fun observeWithErrorHandler(
        lifecycleOwner: LifecycleOwner,
        onError: Consumer<Throwable> = Consumer { handleError(it) },
        onSuccess: Consumer<TypedFolderId>
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // runCatching also catches coroutine cancellation, which is why the failure branch
            // checks for it.
            runCatching { withContext(coroutineDispatchers.io) { getCurrentFolderId.getFolderId() } }
                .onSuccess { onSuccess.accept(it) }
                .onFailure {
                    // Cancellation is rethrown so that cancelling the scope stops the coroutine
                    // instead of reaching onError.
                    if (it is CancellationException) throw it
                    onError.accept(it)
                }
        }
    }

    private fun handleError(throwable: Throwable) {
        // The log is tagged with this instance.
        throwable.logThrowableWithTag(this)
    }
}
