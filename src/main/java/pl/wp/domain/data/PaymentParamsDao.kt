package pl.wp.domain.data

/**
 * Access to the parameters of paying an invoice.
 */
interface PaymentParamsDao
