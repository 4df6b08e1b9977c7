/*
 * Describes a whole dialog, with every part optional; BindCustomDialogData binds only the parts
 * that are not null.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.data

data class CustomDialogData(
    val title: CharSequence? = null,
    val content: CustomDialogContent? = null,
    val positiveButton: CustomDialogButtonData? = null,
    val negativeButton: CustomDialogButtonData? = null
)
