package pl.wp.pocztao2.services.payments

/**
 * User cancelled an ongoing purchase
 */
class UserCancelledError : PaymentError()
