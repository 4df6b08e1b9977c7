package pl.wp.pocztao2.ui.settings.binders.component

/**
 * The entries of the simplified mode's main binder, in the order its cards are shown.
 */
enum class SimplifiedBindersMainCategory {
    INFO,
    NOTIFICATIONS,
    PRESCRIPTIONS,
}
