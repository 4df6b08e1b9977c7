package pl.wp.pocztao2.ui.fragment.dialogs

import android.content.Context
import androidx.annotation.StringRes

/**
 * Creates a new LoadingDialog on every call and holds no state itself.
 */
class LoadingDialogBuilder {

    fun build(context: Context, @StringRes text: Int): LoadingDialog = LoadingDialog(context, text)
}
