package pl.wp.pocztao2.ui.settings.binders.component

/**
 * The entries of the simplified mode's "other" binder, in the order its cards are shown.
 */
enum class SimplifiedBinderOtherCategory {
    INFO,
    PROMOTIONS,
    NEWSLETTERS,
    SOCIAL,
    MONEY,
    BOOKING,
    SCHOOL,
    GAMING,
}
