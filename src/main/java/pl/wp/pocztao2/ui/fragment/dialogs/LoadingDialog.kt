/*
 * Wraps an AppCompat AlertDialog that shows a spinner layout with a message taken from a string
 * resource, and builds it eagerly in the constructor. When the context is a LifecycleOwner, an
 * observer dismisses the dialog on the host's first stop or destroy and then unregisters itself.
 * show and dismissIfShowing do nothing if the host activity is destroyed or finishing, which keeps
 * window calls off a dying activity.
 */
package pl.wp.pocztao2.ui.fragment.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.utils.findActivityOrNull

class LoadingDialog(context: Context, text: Int) {

    val alertDialog: AlertDialog = run {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        val messageTextView = view.findViewById<TextView>(R.id.loading_message)
        messageTextView.setText(text)

        AlertDialog.Builder(context, R.style.simple_dialog)
            .setView(view)
            .create()
            .also {
                if (context is LifecycleOwner) {
                    // Dismisses the dialog when the host stops or is destroyed
                    context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onStop(owner: LifecycleOwner) {
                            super.onStop(owner)
                            it.dismiss()
                            // Removing the observer here means the dismissal runs only once, so a
                            // dialog shown again after the host restarts is not dismissed
                            // automatically on a later stop.
                            context.lifecycle.removeObserver(this)
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                            super.onDestroy(owner)
                            it.dismiss()
                            context.lifecycle.removeObserver(this)
                        }
                    })
                }
            }
    }

    private fun isHostDestroyed(): Boolean {
        // A context with no activity behind it counts as alive, so show still goes ahead.
        val activityContext = alertDialog.context.findActivityOrNull() ?: return false
        return activityContext.isDestroyed || activityContext.isFinishing
    }

    fun show() {
        if (!isHostDestroyed()) {
            alertDialog.show()
        }
    }

    fun dismissIfShowing() {
        if (!isHostDestroyed() && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }
}
