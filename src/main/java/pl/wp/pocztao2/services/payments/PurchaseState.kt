package pl.wp.pocztao2.services.payments

/**
 * State of a purchase, independent of the payments platform.
 */
enum class PurchaseState {
    PENDING,
    COMPLETED,
    UNKNOWN
}
