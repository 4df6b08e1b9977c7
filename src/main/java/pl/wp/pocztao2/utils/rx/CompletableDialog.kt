/*
 * Turns showing an AlertDialog into a Completable that completes when the dialog is dismissed. On
 * subscription, a null dialog fails with CannotShowDialogException, and so does one whose
 * AppCompatActivity context is not resumed. Any other context counts as active.
 */
package pl.wp.pocztao2.utils.rx

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import pl.wp.pocztao2.extensions.view.isResumed
import pl.wp.pocztao2.utils.rx.exception.CannotShowDialogException

class CompletableDialog {

    private fun AlertDialog.isContextActive() =
        (context as? AppCompatActivity)?.isResumed ?: true

    private fun CompletableEmitter.emitError(message: String) =
        tryOnError(CannotShowDialogException(message))

    fun showAsCompletable(dialog: AlertDialog?): Completable =
         Completable.create { emitter ->
            when {
                dialog == null -> emitter.emitError("Dialog is null")
                dialog.isContextActive() -> {
                    // Set before show so that no dismissal is missed; this replaces any dismiss
                    // listener already on the dialog.
                    dialog.setOnDismissListener { emitter.onComplete() }
                    dialog.show()
                }
                else -> emitter.emitError("Context is not in foreground")
            }
        }
}
