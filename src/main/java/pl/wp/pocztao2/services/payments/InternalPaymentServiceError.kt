package pl.wp.pocztao2.services.payments

/**
 * There was an internal payment service error
 */
class InternalPaymentServiceError(message: String?) : PaymentError(message)
