package pl.wp.pocztao2.ui.customcomponents.snackbar

import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar set up step by step: its action, what happens once it is shown, and what happens when
 * it goes away without its action being used.
 */
class SnackbarDecorator(private val snackbar: Snackbar) {

    enum class SnackbarDuration(val value: Int) {
        LENGTH_SHORT(Snackbar.LENGTH_SHORT),
        LENGTH_LONG(Snackbar.LENGTH_LONG),
        LENGTH_INDEFINITE(Snackbar.LENGTH_INDEFINITE),
    }

    /**
     * The button of a snackbar: its text and what a tap does.
     */
    class Action(@StringRes val text: Int, val onClick: () -> Unit)

    fun withAction(action: Action) = apply {
        snackbar.setAction(action.text) { action.onClick() }
    }

    fun onDismissed(callback: () -> Unit) = apply {
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (event != DISMISS_EVENT_ACTION) callback()
            }
        })
    }

    fun onShown(callback: (Snackbar?) -> Unit) = apply {
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar?) {
                callback(transientBottomBar)
            }
        })
    }

    fun show() = apply { snackbar.show() }

    fun dismissAll() {
        snackbar.dismiss()
    }
}
