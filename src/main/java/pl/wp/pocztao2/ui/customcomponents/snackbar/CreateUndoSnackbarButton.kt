/*
 * Builds the snackbar action that carries the undo label and runs onUndo when tapped.
 */
package pl.wp.pocztao2.ui.customcomponents.snackbar

import javax.inject.Inject
import pl.wp.pocztao2.R

class CreateUndoSnackbarButton @Inject constructor() {

    fun createUndoButton(onUndo: () -> Unit) = SnackbarDecorator.Action(R.string.undo_action, onUndo)
}
