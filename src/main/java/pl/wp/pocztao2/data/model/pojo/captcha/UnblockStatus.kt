/*
 * Wraps the API's unblock response and exposes its nested success flag as isSuccess.
 */
package pl.wp.pocztao2.data.model.pojo.captcha

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

data class UnblockStatus(
    val data: Data
) : ApiCommunicationObject() {

    val isSuccess: Boolean
        get() = data.success

    data class Data(
        internal val success: Boolean
    )
}
