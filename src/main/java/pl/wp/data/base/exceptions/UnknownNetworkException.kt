/*
 * Network failure for an unhandled response code; for example, code 503 gives the message "Code:
 * 503".
 */
package pl.wp.data.base.exceptions

class UnknownNetworkException(responseCode: Int) : NetworkException("Code: $responseCode")
