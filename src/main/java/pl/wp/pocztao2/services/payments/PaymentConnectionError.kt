package pl.wp.pocztao2.services.payments

/**
 * User has no internet connection during the purchase process
 */
class PaymentConnectionError(message: String?) : PaymentError(message)
