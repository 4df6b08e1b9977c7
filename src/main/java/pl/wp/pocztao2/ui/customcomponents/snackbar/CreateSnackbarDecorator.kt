/*
 * Makes a Material snackbar on the given view from a string resource and the duration's Snackbar
 * constant, and wraps it in a SnackbarDecorator for further setup.
 */
package pl.wp.pocztao2.ui.customcomponents.snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class CreateSnackbarDecorator @Inject constructor() {

    fun createDecorator(
        view: View,
        @StringRes text: Int,
        duration: SnackbarDecorator.SnackbarDuration,
    ): SnackbarDecorator = SnackbarDecorator(Snackbar.make(view, text, duration.value))
}
