package pl.wp.pocztao2.services.payments

/**
 * Base error class for problems occurring during the purchase process
 */
sealed class PaymentError(message: String? = null) : Exception(message)
