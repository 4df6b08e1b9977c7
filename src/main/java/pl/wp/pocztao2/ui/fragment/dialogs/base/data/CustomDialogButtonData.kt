/*
 * Describes one dialog button: an optional string resource label, a style and a click action.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.data

data class CustomDialogButtonData(
    val text: Int?,
    val style: CustomDialogButtonStyle,
    val onClick: () -> Unit
)
