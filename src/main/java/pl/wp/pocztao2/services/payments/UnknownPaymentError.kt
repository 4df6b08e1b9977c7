package pl.wp.pocztao2.services.payments

/**
 * Unknown payments subsystem error.
 */
class UnknownPaymentError(message: String? = null) : PaymentError(message)
