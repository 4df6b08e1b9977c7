package pl.wp.pocztao2.data.daoframework.dao.highlight.operation

import com.google.gson.JsonObject
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoWsOperation
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightPaymentDataRequest
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightPaymentDataResponse
import pl.wp.pocztao2.utils.UtilsHighlight
import retrofit2.Response

/**
 * Fetches the invoice's payment address from the mail service and turns its answer into the form
 * that the payment page is posted with.
 */
internal class GetHighlightPaymentDataOperation(
    apiManager: ApiManager
) : ADaoWsOperation<GetHighlightPaymentDataRequest, GetHighlightPaymentDataResponse>(apiManager) {

    override fun afterExecute(): GetHighlightPaymentDataResponse {
        @Suppress("UNCHECKED_CAST")
        val answer = apiManager.fetchUrl(request.invoiceHighlight.paymentUrl) as Response<JsonObject>
        return request.createResponseObject().apply {
            paymentData = UtilsHighlight.buildPaymentData(answer, null)
        }
    }
}
