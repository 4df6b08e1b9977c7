package pl.wp.pocztao2.services.payments

/**
 * User attempted to buy over an already-owned item
 */
class ItemAlreadyOwnedError(message: String?) : PaymentError(message)
