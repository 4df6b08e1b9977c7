package pl.wp.pocztao2.services.payments

/**
 * The payment service is not available on the device at the moment
 */
class PaymentServiceUnavailable(message: String?) : PaymentError(message)
