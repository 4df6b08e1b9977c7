package pl.wp.pocztao2.ui.fragment.dialogs.base.data

/**
 * How a custom dialog button looks: filled with the accent or the warning colour, or transparent.
 */
enum class CustomDialogButtonStyle {
    ACCENT,
    WARNING,
    TRANSPARENT,
}
