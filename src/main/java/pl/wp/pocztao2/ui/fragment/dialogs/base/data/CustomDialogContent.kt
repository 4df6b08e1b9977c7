package pl.wp.pocztao2.ui.fragment.dialogs.base.data

/**
 * The body of a custom dialog: its views, added to the content container in list order.
 */
data class CustomDialogContent(
    val views: List<DialogView>
)
