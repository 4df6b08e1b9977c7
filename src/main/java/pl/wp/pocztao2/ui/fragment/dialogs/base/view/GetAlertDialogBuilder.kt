/*
 * Makes an AlertDialog builder for an activity, themed with the simple_dialog style.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.view

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import pl.wp.pocztao2.R

class GetAlertDialogBuilder {

    operator fun invoke(activity: FragmentActivity) = AlertDialog.Builder(activity, R.style.simple_dialog)
}
