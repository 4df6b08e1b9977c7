/*
 * Starts deleting a draft from the message list and shows a long snackbar that offers an undo. It
 * first checks that the fragment, its coordinator view and the draft cell are present, then asks
 * the fragment for the draft id and marks the cell. The snackbar's undo button, its dismissal and
 * its showing each call a companion helper that acts on the fragment, and each helper also moves
 * the floating button.
 */
package pl.wp.pocztao2.ui.cells.actions

import android.view.View
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.cells.CellMessageDraft
import pl.wp.pocztao2.ui.customcomponents.snackbar.CreateSnackbarDecorator
import pl.wp.pocztao2.ui.customcomponents.snackbar.CreateUndoSnackbarButton
import pl.wp.pocztao2.ui.customcomponents.snackbar.SnackbarDecorator
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.scriptorium.logThrowableWithTag

class DeleteDraftWithSnackbar @Inject constructor(
    private val createSnackbarDecorator: CreateSnackbarDecorator,
    private val createUndoSnackbarButton: CreateUndoSnackbarButton
) {
    fun deleteDraft(fragment: FragmentMessageList?, cell: CellMessageDraft?) {
        // Every missing input becomes an exception inside runCatching, so a failure is logged and
        // never reaches the caller.
        runCatching {
            fragment ?: throw IllegalArgumentException("Fragment is null")
            val anchorView = fragment.requireView().findViewById<View>(R.id.fragment_base_coordinator)
                ?: throw IllegalArgumentException("View for snackbar attach is null")
            val cellToRemove = cell ?: throw IllegalArgumentException("Draft cell for remove is null")
            // The fragment returns null when the cell is not in its main list; that case aborts
            // before anything is marked.
            val draftId = fragment.onDraftCellClicked(cellToRemove)
                ?: throw IllegalStateException("Cell to remove isn't attached to the main list!")

            // The flag is set before the snackbar is shown; the undo helper clears it again.
            cellToRemove.markedToDelete = true
            fragment.apply {
                showDeleteSnackbar(anchorView, this, cellToRemove, draftId)
            }
        }.onFailure { t ->
            t.logThrowableWithTag(this)
        }
    }

    private fun showDeleteSnackbar(
        view: View,
        fragment: FragmentMessageList,
        cell: CellMessageDraft,
        draftId: String
    ) {
        createSnackbarDecorator
            .createDecorator(view, R.string.draft_delete_single, SnackbarDecorator.SnackbarDuration.LENGTH_LONG)
            .withAction(
                createUndoSnackbarButton.createUndoButton { deleteDraftFromList(cell, fragment, draftId) }
            )
            .onDismissed { undoDraftDeletion(fragment, draftId) }
            .onShown { adjustListForSnackbar(fragment, it) }
            .show()
    }

    companion object {

        private fun deleteDraftFromList(
            draft: CellMessageDraft,
            list: FragmentMessageList,
            draftId: String
        ) {
            draft.markedToDelete = false
            list.onTextSubmitted(draftId)
            list.resetFabTranslation()
        }

        private fun undoDraftDeletion(list: FragmentMessageList, draftId: String) {
            list.saveDraft(draftId)
            list.resetFabTranslation()
        }

        private fun adjustListForSnackbar(list: FragmentMessageList, snackbar: Snackbar?) {
            // If the snackbar or its view is absent, the offset is 0 and the button stays where it
            // is.
            list.translateFab(snackbar?.view?.height ?: 0)
        }
    }
}
