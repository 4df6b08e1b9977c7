package pl.wp.data.payment

/**
 * Source of the parameters of paying an invoice; it has no operations of its own yet.
 */
interface PaymentParamsRepository
