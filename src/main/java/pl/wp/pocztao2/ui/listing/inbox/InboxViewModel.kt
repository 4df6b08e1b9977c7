/*
 * Keeps InboxState in step with the current folder id: on creation it subscribes to
 * ObserveCurrentFolderId and copies each available id into state on the main dispatcher. Hilt
 * builds instances through the assisted factory, and Mavericks supplies the initial state.
 */
package pl.wp.pocztao2.ui.listing.inbox

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.hiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.pocztao2.domain.inbox.ObserveCurrentFolderId
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

class InboxViewModel @AssistedInject constructor(
    @Assisted state: InboxState,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val observeCurrentFolderId: ObserveCurrentFolderId,
) : BaseMvRxViewModel<InboxState>(state) {

  init {
    observeFolder()
  }

  private fun observeFolder() {
    // Errors from the flow pass through reportOnError before execute turns each emission into an
    // Async and maps it into state.
    observeCurrentFolderId().reportOnError(this).execute(dispatcher = coroutineDispatchers.main) { folderId ->
      // Keep the current state until a folder id is available
      folderId()?.let { copy(folderId = it) } ?: this
    }
  }

  @AssistedFactory
  interface Factory : AssistedViewModelFactory<InboxViewModel, InboxState> {
    override fun create(initialState: InboxState): InboxViewModel
  }

  /**
   * The companion lets Mavericks find the Hilt factory when it creates this view model.
   */
  companion object : MavericksViewModelFactory<InboxViewModel, InboxState> by hiltMavericksViewModelFactory()
}
