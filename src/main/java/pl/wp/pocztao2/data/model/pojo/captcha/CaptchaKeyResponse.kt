package pl.wp.pocztao2.data.model.pojo.captcha

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The public key of the captcha that unblocks the account.
 */
class CaptchaKeyResponse(val data: CaptchaKey?) : ApiCommunicationObject() {

    class CaptchaKey(val key: String)
}
