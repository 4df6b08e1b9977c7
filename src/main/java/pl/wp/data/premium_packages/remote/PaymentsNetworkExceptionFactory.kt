/*
 * Maps failed HTTP responses from purchase calls to domain exceptions. For status 400 and statuses
 * 500–599, the error message that GetAcceptPurchaseErrorMessage extracts from the body decides
 * which exception is returned. Every other status goes to the wrapped default factory.
 */
package pl.wp.data.premium_packages.remote

import okhttp3.Response
import pl.wp.data.base.exceptions.BadRequestException
import pl.wp.data.base.exceptions.NetworkException
import pl.wp.data.base.exceptions.PurchaseAlreadyConsumedException
import pl.wp.data.base.exceptions.PurchaseRetryableException
import pl.wp.data.base.exceptions.ServerUnreachableException
import pl.wp.data.base.retrofit.NetworkExceptionFactory

class PaymentsNetworkExceptionFactory(
    private val getAcceptPurchaseErrorMessage: GetAcceptPurchaseErrorMessage,
    private val defaultNetworkErrorMapper: NetworkExceptionFactory
) : NetworkExceptionFactory {

    companion object {
        const val BAD_REQUEST = 400
        const val SERVER_ERROR_CODE_MINIMUM = 500

        const val ALREADY_SPENT_ERROR_CODE = "purchase_already_handled"
        const val SERVER_ERROR_RETRYABLE = "retryable_error"
    }

    /**
     * Together with SERVER_ERROR_CODE_MINIMUM, this bounds an inclusive range: 503 gives a server
     * exception, while 600 falls through to the default mapper.
     */
    private val maxServerErrorCode = 599

    override fun createException(response: Response, body: String?): NetworkException =
        when (response.code) {
            in SERVER_ERROR_CODE_MINIMUM..maxServerErrorCode -> serverException(body)
            BAD_REQUEST -> badRequestException(body)
            else -> defaultNetworkErrorMapper.createException(response, body)
        }

    /**
     * A 400 whose extracted message equals purchase_already_handled becomes
     * PurchaseAlreadyConsumedException. Any other extracted value gives BadRequestException.
     */
    private fun badRequestException(messageBody: String?): NetworkException =
        if (getAcceptPurchaseErrorMessage.extractErrorMessage(messageBody) == ALREADY_SPENT_ERROR_CODE) {
            PurchaseAlreadyConsumedException()
        } else {
            BadRequestException()
        }

    /**
     * Only the retryable_error message marks a 5xx as worth retrying. Any other extracted value is
     * reported as ServerUnreachableException.
     */
    private fun serverException(messageBody: String?): NetworkException =
        if (getAcceptPurchaseErrorMessage.extractErrorMessage(messageBody) == SERVER_ERROR_RETRYABLE) {
            PurchaseRetryableException()
        } else {
            ServerUnreachableException()
        }
}
