/*
 * Network failure for a retryable purchase, with no message or cause.
 */
package pl.wp.data.base.exceptions

class PurchaseRetryableException : NetworkException()
