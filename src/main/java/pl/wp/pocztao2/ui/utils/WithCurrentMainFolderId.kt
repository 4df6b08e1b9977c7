/*
 * Reads the current main folder identifier once, off the main thread, through the IO dispatcher.
 * It is tied to the lifecycle owner's scope and delivers either the identifier or the error
 * through Consumer callbacks. If the caller gives no error handler, a failure is only logged.
 * Destroying the owner cancels the pending read silently.
 */
package pl.wp.pocztao2.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.feature.folders.GetCurrentMainFolderId
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import java.util.concurrent.CancellationException
import java.util.function.Consumer

class WithCurrentMainFolderId @Inject constructor(
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    fun observe(
        lifecycleOwner: LifecycleOwner,
        onSuccess: Consumer<MainFolderIdentifier>
    ) {
        observeWithErrorHandler(lifecycleOwner = lifecycleOwner, onSuccess = onSuccess)
    }

    /**
     * onSuccess runs only after getMainFolderId returns. onError runs only for a non-cancellation
     * failure, and never both.
     */
    fun observeWithErrorHandler(
        lifecycleOwner: LifecycleOwner,
        onError: Consumer<Throwable> = Consumer { handleError(it) },
        onSuccess: Consumer<MainFolderIdentifier>
    ) {
        lifecycleOwner.lifecycleScope.launch {
            runCatching { withContext(coroutineDispatchers.io) { getCurrentMainFolderId.getMainFolderId() } }
                .onSuccess { onSuccess.accept(it) }
                .onFailure {
                    // Treating cancellation as an error would report a normal teardown of the
                    // lifecycle scope as a failure.
                    if (it is CancellationException) throw it
                    onError.accept(it)
                }
        }
    }

    private fun handleError(throwable: Throwable) {
        throwable.logThrowableWithTag(this)
    }
}
