/*
 * Builds a CustomDialog warning about an unsecure connection and returns the DialogFragment
 * produced by the factory. The title comes from a string resource. The body is an HTML string
 * resource parsed with bullet-list support into a single normal-text view. The only button set is
 * a transparent positive one whose click runs the caller's onConfirm, so that lambda is the
 * caller's single hook into the user's answer.
 */
package pl.wp.pocztao2.ui.fragment.dialogs

import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonData
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonStyle
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogContent
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogData
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.DialogView
import pl.wp.pocztao2.ui.fragment.dialogs.base.view.CustomDialog
import pl.wp.pocztao2.utils.html.ParseHtmlWithBulletList
import pl.wp.pocztao2.utils.resources.GetString

class UnsecureConnectionDialog @Inject constructor(
    private val getString: GetString,
    private val customDialogFactory: CustomDialog.Factory,
    private val parseHtmlWithBulletList: ParseHtmlWithBulletList
) {
    fun show(onConfirm: () -> Unit): DialogFragment {
        return customDialogFactory.create(
            CustomDialogData(
                title = buildTitle(),
                content = buildContent(),
                positiveButton = CustomDialogButtonData(
                    text = R.string.unsecure_connection_dialog_confirm,
                    style = CustomDialogButtonStyle.TRANSPARENT,
                    onClick = onConfirm
                )
            )
        )
    }

    /**
     * Resolves the title through GetString.
     */
    private fun buildTitle() = getString.getString(R.string.unsecure_connection_dialog_title)

    private fun buildContent() = CustomDialogContent(
        views = listOf(
            DialogView.NormalText(
                text = buildMessage()
            )
        )
    )

    /**
     * The HTML resource is resolved as a plain string first, then parsed so bullet lists render
     * inside the text view.
     */
    private fun buildMessage() = parseHtmlWithBulletList.parse(
        html = getString.getString(R.string.unsecure_connection_dialog_content)
    )
}
