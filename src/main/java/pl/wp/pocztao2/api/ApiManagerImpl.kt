/*
 * Adapts the ApiManager interface to two Retrofit endpoint objects for the mail service. Both are
 * built lazily from the same base URL and differ only in the ApiCallsConfig flag. Each public
 * method has a companion helper turn its arguments into an unexecuted Call, runs it synchronously
 * through invokeApi or invokeWithoutRedirects, and reduces the Response to one of three results: a
 * parsed ApiCommunicationObject stamped with request URL and status (null on failure), the bare
 * HTTP status code, or nothing. Draft calls that need a server id go through callWithNonNullId,
 * and the two captcha methods defer the same blocking flow into an RxJava Single.
 */
package pl.wp.pocztao2.api

import android.util.Base64

import io.reactivex.Single

import java.io.IOException
import java.io.InputStream

import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.pocztao2.api.interfaces.ApiCallsWithoutRedirects
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.api.interfaces.PocztaApiCalls
import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject
import pl.wp.pocztao2.data.model.pojo.EmptyBodyRequest
import pl.wp.pocztao2.data.model.pojo.account.GetDeleteAccountStateRemoteResult
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderRequest
import pl.wp.pocztao2.data.model.pojo.captcha.CaptchaKeyResponse
import pl.wp.pocztao2.data.model.pojo.captcha.UnblockStatus
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationFlagResponse
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationRequest
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationResponse
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationUnreadFlagRequest
import pl.wp.pocztao2.data.model.pojo.conversation.DeleteMessagesRequest
import pl.wp.pocztao2.data.model.pojo.conversation.MessagesMassMoveRequest
import pl.wp.pocztao2.data.model.pojo.conversation.MessagesMassMoveResponse
import pl.wp.pocztao2.data.model.pojo.conversation.MoveMessagesRequest
import pl.wp.pocztao2.data.model.pojo.conversation.MoveMessagesResponse
import pl.wp.pocztao2.data.model.pojo.drafts.Draft
import pl.wp.pocztao2.data.model.pojo.drafts.DraftResponse
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile
import pl.wp.pocztao2.data.model.pojo.highlights.InvoicePaymentStatus
import pl.wp.pocztao2.data.model.pojo.profile.AliasesResponse
import pl.wp.pocztao2.data.model.pojo.push.PushDevice
import pl.wp.pocztao2.data.model.pojo.push.PushDeviceResponse
import pl.wp.pocztao2.data.model.pojo.push.PushDevicesResponse
import pl.wp.pocztao2.data.model.pojo.search.SearchRequest
import pl.wp.pocztao2.data.model.pojo.search.SearchResponse
import pl.wp.pocztao2.data.model.pojo.signature.Signature
import pl.wp.pocztao2.data.model.pojo.signature.SignatureRequest
import pl.wp.pocztao2.data.model.pojo.version.VersionInfoResponse
import pl.wp.pocztao2.utils.UtilsString
import pl.wp.scriptorium.logThrowableWithTag

import retrofit2.Call
import retrofit2.Response

@Suppress("TooManyFunctions")
class ApiManagerImpl(endpointsCreator: EndpointsCreator) : ApiManager {

    /**
     * Passed to callWithNonNullId, which logs it inside a NullPointerException; neither message is
     * ever thrown to the caller.
     */
    private val draftMailIdError = "Draft mail id is null"
    private val draftAttachmentIdError = "Draft attachment id is null"

    /**
     * The mail service's address. The system property pl.wp.data.baseUrl, the data layer's
     * setting for the same service, replaces it when set.
     */
    private val baseUrl = System.getProperty(GetBaseUrl.BASE_URL_PROPERTY)?.let { it.trimEnd('/') + "/" }
        ?: "https://mail.example/"

    /**
     * Built on first read of value in getPocztaApiCalls, so constructing the manager creates no
     * endpoint; every method except getAuthToken uses this one.
     */
    private val pocztaApiCallsLazy = endpointsCreator.lazyEndpoint(
        baseUrl,
        PocztaApiCalls::class,
        ApiCallsConfig(true)
    )

    /**
     * Same base URL as above with the ApiCallsConfig flag set to false; only getAuthToken reads
     * it, to see the Location header of a redirect reply.
     */
    private val apiCallsWithoutRedirectsLazy = endpointsCreator.lazyEndpoint(
        baseUrl,
        ApiCallsWithoutRedirects::class,
        ApiCallsConfig(false)
    )

    /**
     * Getters of this shape return null when the body cannot be read or stamped, but an
     * IOException from execute is raised before toApiCommunicationObject runs and so reaches the
     * caller.
     */
    override fun getAutoResponder(): AutoResponderRequest? =
        invokeApi { getAutoResponderCall(it) }.toApiCommunicationObject()

    /**
     * Returns the HTTP status as is; a non-2xx reply is not an exception here, so callers must
     * check the number themselves, for example 200 against 401.
     */
    override fun setAutoResponder(autoResponderData: AutoResponderData): Int =
        invokeApi { setAutoResponderCall(autoResponderData, it) }.code()

    override fun getDeleteAccountState(): GetDeleteAccountStateRemoteResult? =
        invokeApi { getDeleteAccountStateCall(it) }.toApiCommunicationObject()

    override fun getMessageCount(): Int =
        invokeApi { getFolderCountCall(it) }.code()

    override fun getDraftCount(): Int =
        invokeApi { getNotificationCountCall(it) }.code()

    override fun createDraft(draft: Draft): DraftResponse? =
        invokeApi { saveDraftCall(draft, it) }.toApiCommunicationObject()

    /**
     * With a null mailId no request is sent: the error is logged and null returned.
     */
    override fun editDraft(draft: Draft): DraftResponse? {
        return callWithNonNullId(draft.mailId, draftMailIdError) { mailId ->
            invokeApi { editDraftCall(mailId, draft, it) }.toApiCommunicationObject<DraftResponse>()
        }
    }

    override fun updateDraft(draft: Draft): DraftResponse? {
        return callWithNonNullId(draft.mailId, draftMailIdError) { mailId ->
            invokeApi { updateDraftCall(mailId, draft, it) }.toApiCommunicationObject<DraftResponse>()
        }
    }

    /**
     * The request carries only size, encoded name and MIME type with an empty body, not the file's
     * bytes. The throw below is reached both when associatedLocalFile is null and when the
     * response yields no DraftResponse, so its message covers both cases.
     */
    override fun addDraftAttachment(attachment: DraftAttachment, mailId: String): DraftResponse {
        attachment.associatedLocalFile?.let { file ->
            invokeApi { uploadAttachmentCall(mailId, file, this, it) }
                .toApiCommunicationObject<DraftResponse>()
                ?.let { return it }
        }
        throw IllegalStateException("There is no associated local file for given attachment")
    }

    /**
     * Sends an empty-body confirm for the attachment's remote id; a missing id is logged and
     * yields null without a request.
     */
    override fun updateDraftAttachment(attachment: DraftAttachment, mailId: String): DraftResponse? {
        return callWithNonNullId(attachment.remoteId(), draftAttachmentIdError) { attachmentId ->
            invokeApi { fetchDraftAttachmentCall(mailId, attachmentId, it) }.toApiCommunicationObject<DraftResponse>()
        }
    }

    /**
     * The response is discarded, so a non-2xx status goes unnoticed; only a missing id (logged) or
     * an IOException is visible.
     */
    override fun removeDraftAttachment(draftAttachment: DraftAttachment, mailId: String) {
        callWithNonNullId(draftAttachment.remoteId(), draftAttachmentIdError) { attachmentId ->
            invokeApi { deleteDraftAttachmentCall(mailId, attachmentId, it) }
        }
    }

    /**
     * The mail service knows an attachment that the app declared under the id that the
     * declaration gave it; the attachment's own id is the draft's local key of it.
     */
    private fun DraftAttachment.remoteId(): String? = draftAttachmentUploadInfo?.attachmentUploadId ?: id

    /**
     * The status is not checked; only an IOException from execute reaches the caller.
     */
    override fun deleteDraft(mailId: String) {
        invokeApi { deleteDraftCall(mailId, it) }
    }

    override fun sendDraft(draft: Draft): DraftResponse? {
        return callWithNonNullId(draft.mailId, draftMailIdError) { mailId ->
            invokeApi { sendDraftCall(mailId, draft, it) }.toApiCommunicationObject<DraftResponse>()
        }
    }

    override fun deletePushDevice(remoteId: String) {
        invokeApi { deletePushDeviceCall(remoteId, it) }
    }

    override fun deleteMessages(request: DeleteMessagesRequest): Int =
        invokeApi { deleteMessagesCall(request, it) }.code()

    /**
     * The timestamp is passed through even when null; the page size is fixed at 25 in
     * getAttachmentsCall.
     */
    override fun getAttachments(timestamp: Long?): AttachmentsRequest? =
        invokeApi { getAttachmentsCall(timestamp, it) }.toApiCommunicationObject()

    override fun getAliases(useCache: Boolean): AliasesResponse? =
        invokeApi { getAliasesCall(useCache, it) }.toApiCommunicationObject()

    override fun getSignature(): SignatureRequest? =
        invokeApi { getSignatureCall(it) }.toApiCommunicationObject()

    override fun getVersionInfo(): VersionInfoResponse? =
        invokeApi { getVersionInfoCall(it) }.toApiCommunicationObject()

    override fun getPushDevices(): PushDevicesResponse? =
        invokeApi { getPushDevicesCall(it) }.toApiCommunicationObject()

    override fun moveMessages(request: MoveMessagesRequest): MoveMessagesResponse? =
        invokeApi { moveMessagesCall(request, it) }.toApiCommunicationObject()

    override fun massMoveMessages(request: MessagesMassMoveRequest): MessagesMassMoveResponse? =
        invokeApi { massMoveMessagesCall(request, it) }.toApiCommunicationObject()

    override fun searchMessages(request: SearchRequest): SearchResponse? =
        invokeApi { searchMessagesCall(request, it) }.toApiCommunicationObject()

    override fun updateInvoicePaymentStatus(paymentStatus: InvoicePaymentStatus) {
        invokeApi { setPaymentStatusCall(paymentStatus, it) }
    }

    override fun setSignature(signature: Signature) {
        invokeApi { updateSignatureCall(signature, it) }
    }

    /**
     * Nothing runs until subscription, and the request then blocks the subscribing thread, so the
     * subscriber chooses the scheduler.
     */
    override fun submitCaptcha(captchaResponse: String): Single<UnblockStatus> = Single.create { emitter ->
        try {
            val status = invokeApi { unblockStatusCall(captchaResponse, it) }
                .toApiCommunicationObject<UnblockStatus>()
            if (status != null) {
                emitter.onSuccess(status)
            } else {
                // A null status covers both a missing body and a failed stamp in
                // toApiCommunicationObject, which has already logged the cause.
                emitter.onError(NullPointerException("Captcha result is null"))
            }
        } catch (ex: IOException) {
            emitter.onError(ex)
        }
    }

    /**
     * Succeeds only when the parsed response and its data field are both non-null; either null
     * ends in the same NullPointerException.
     */
    override fun getCaptchaPublicKey(): Single<CaptchaKeyResponse.CaptchaKey> = Single.create { emitter ->
        try {
            val data = invokeApi { getCaptchaKeyCall(it) }
                .toApiCommunicationObject<CaptchaKeyResponse>()
                ?.data
            if (data != null) {
                emitter.onSuccess(data)
            } else {
                emitter.onError(NullPointerException("Captcha key result is null"))
            }
        } catch (ex: IOException) {
            emitter.onError(ex)
        }
    }

    /**
     * Gives only the status code; any response body is not read.
     */
    override fun login(login: String, password: String): Int = invokeApi { loginCall(login, password, it) }.code()

    override fun updateUnreadFlags(request: ConversationUnreadFlagRequest): ConversationFlagResponse? =
        invokeApi { setConversationUnreadFlagCall(request, it) }.toApiCommunicationObject()

    override fun registerPushDevice(device: PushDevice): PushDeviceResponse? =
        invokeApi { updatePushDeviceCall(device, it) }.toApiCommunicationObject()

    override fun addPushDevice(device: PushDevice): PushDeviceResponse? =
        invokeApi { registerPushDeviceCall(device, it) }.toApiCommunicationObject()

    override fun sendConversationMessage(conversationId: String, request: ConversationRequest): ConversationResponse? =
        invokeApi { getConversationCall(conversationId, request, it) }.toApiCommunicationObject()

    /**
     * The caller owns the returned stream and must close it to release the connection. For a
     * non-2xx reply Retrofit leaves body null, so the result is null as well.
     */
    override fun downloadAttachment(path: String): InputStream? = try {
        invokeApi { downloadFileCall(this, path, it) }
            .body()
            ?.byteStream()
    } catch (ex: IOException) {
        // Only IOException is caught; other exceptions reach the caller.
        logThrowableWithTag(ex, this)
        null
    }

    /**
     * The whole Response is returned unread, so the caller must consume or close its body.
     */
    override fun fetchUrl(url: String): Response<*> = invokeApi { getUrlCall(url, it) }

    /**
     * Returns the Location header of the reply from the no-redirect endpoint. A reply without that
     * header throws in getRedirectLocation instead of returning null.
     */
    override fun getAuthToken(): String = invokeWithoutRedirects { getRedirectCall(it) }.getRedirectLocation()

    private fun getPocztaApiCalls() = pocztaApiCallsLazy.value
    private fun getApiCallsWithoutRedirects() = apiCallsWithoutRedirectsLazy.value

    // On any failure the error is logged and null is returned
    @Suppress("TooGenericExceptionCaught", "UNCHECKED_CAST")
    private fun <T : ApiCommunicationObject> Response<*>?.toApiCommunicationObject(): T? = try {
        val result = this?.body() as T
        result.requestUrl = this!!.toOkHttpResponse().request.url.toString()
        result.code = this.code()
        result
    } catch (ex: Exception) {
        logThrowableWithTag(ex, this@ApiManagerImpl)
        null
    }

    /**
     * raw() is the OkHttp response Retrofit wrapped, the only place the request URL can be read.
     */
    private fun Response<*>.toOkHttpResponse(): okhttp3.Response {
        return raw()
    }

    /**
     * Inline so the lambda's helper call compiles into the caller. execute runs on the current
     * thread and throws IOException on network failure, so callers must be off the Android main
     * thread.
     */
    private inline fun <T> invokeApi(function: (PocztaApiCalls) -> Call<T>) = function(getPocztaApiCalls()).execute()
    private inline fun <T> invokeWithoutRedirects(function: (ApiCallsWithoutRedirects) -> Call<T>) =
        function(getApiCallsWithoutRedirects()).execute()

    /**
     * NO_WRAP keeps the Base64 text on one line, as a header value must be. If normalization
     * yields "ab", the UTF-8 bytes 0x61 0x62 encode to "YWI=" and the header is "filename YWI=". A
     * null from normalizeForSearch throws here.
     */
    private fun buildFilenameHeader(file: LocalFile): String {
        val normalizedFilename = UtilsString.normalizeForSearch(file.fileName)!!.toByteArray()
        return "filename " + Base64.encodeToString(normalizedFilename, Base64.NO_WRAP)
    }

    /**
     * OkHttp header lookup ignores case, so "Location" matches too; a missing header throws a
     * NullPointerException.
     */
    private fun Response<*>.getRedirectLocation(): String = headers()["location"]!!

    /**
     * Returns the function's result only when it is non-null. Both a null id and a null result
     * fall through to the same log line, which always uses errorMessage.
     */
    private inline fun <T : Any> callWithNonNullId(id: String?, errorMessage: String, function: (String) -> T?): T? {
        if (id != null) {
            function(id)?.let { return it }
        }
        logThrowableWithTag(NullPointerException(errorMessage), this)
        return null
    }

    /**
     * Each helper maps arguments onto one PocztaApiCalls or ApiCallsWithoutRedirects method and
     * returns the Call unexecuted; invokeApi and invokeWithoutRedirects execute it.
     */
    companion object {
        /**
         * The second argument, 25, is a fixed value every getAttachments request sends.
         */
        private fun getAttachmentsCall(timestamp: Long?, calls: PocztaApiCalls) =
            calls.getAttachments(timestamp, 25)

        private fun getSignatureCall(calls: PocztaApiCalls) = calls.getSignature()

        private fun updateSignatureCall(
            signature: Signature,
            calls: PocztaApiCalls
        ) = calls.setSignature(signature)

        private fun searchMessagesCall(
            request: SearchRequest,
            calls: PocztaApiCalls
        ) = calls.searchMessages(request)

        private fun unblockStatusCall(
            captchaResponse: String,
            calls: PocztaApiCalls
        ) = calls.submitCaptcha(captchaResponse)

        private fun getPushDevicesCall(calls: PocztaApiCalls) = calls.getPushDevices()

        private fun deletePushDeviceCall(remoteId: String, calls: PocztaApiCalls) = calls.deletePushDevice(remoteId)

        private fun loginCall(
            login: String,
            password: String,
            calls: PocztaApiCalls
        ) = calls.login(login, password)

        private fun getFolderCountCall(calls: PocztaApiCalls) = calls.logout(EmptyBodyRequest())

        private fun getNotificationCountCall(calls: PocztaApiCalls) = calls.refreshToken(EmptyBodyRequest())

        private fun deleteMessagesCall(request: DeleteMessagesRequest, calls: PocztaApiCalls) =
            calls.deleteMessages(request)

        private fun getAliasesCall(useCache: Boolean, calls: PocztaApiCalls) = calls.getAliases(useCache)

        private fun moveMessagesCall(
            request: MoveMessagesRequest,
            calls: PocztaApiCalls
        ) = calls.moveMessages(request)

        private fun massMoveMessagesCall(
            request: MessagesMassMoveRequest,
            calls: PocztaApiCalls
        ) = calls.massMoveMessages(request)

        private fun downloadFileCall(
            impl: ApiManagerImpl,
            path: String,
            calls: PocztaApiCalls
        ) = calls.downloadAttachment(path)

        private fun getCaptchaKeyCall(calls: PocztaApiCalls) = calls.getCaptchaPublicKey()

        private fun getVersionInfoCall(
            calls: PocztaApiCalls
        ) = calls.getVersionInfo()

        /**
         * The status object is sent as the body, and its mailId and invoiceId are passed as
         * separate arguments too.
         */
        private fun setPaymentStatusCall(
            status: InvoicePaymentStatus,
            calls: PocztaApiCalls
        ) = calls.updateInvoicePaymentStatus(status, status.mailId, status.invoiceId)

        private fun getRedirectCall(
            redirects: ApiCallsWithoutRedirects
        ) = redirects.authSelectAccount()

        private fun saveDraftCall(draft: Draft, calls: PocztaApiCalls) = calls.createDraft(draft)

        private fun setAutoResponderCall(
            autoResponderData: AutoResponderData,
            calls: PocztaApiCalls
        ) = calls.setAutoResponder(autoResponderData)

        private fun getAutoResponderCall(calls: PocztaApiCalls) = calls.getAutoResponder()

        private fun getUrlCall(
            url: String,
            calls: PocztaApiCalls
        ) = calls.fetchUrl(url)

        private fun registerPushDeviceCall(device: PushDevice, calls: PocztaApiCalls) = calls.addPushDevice(device)

        /**
         * The device's backendId selects the record and the whole device is sent along with it.
         */
        private fun updatePushDeviceCall(
            device: PushDevice,
            calls: PocztaApiCalls
        ) = calls.updatePushDevice(device.backendId, device)

        private fun getDeleteAccountStateCall(calls: PocztaApiCalls) = calls.getDeleteAccountState()

        private fun setConversationUnreadFlagCall(
            request: ConversationUnreadFlagRequest,
            calls: PocztaApiCalls
        ) = calls.updateUnreadFlags(request)

        private fun getConversationCall(
            conversationId: String,
            request: ConversationRequest,
            calls: PocztaApiCalls
        ) = calls.sendConversationMessage(conversationId, request)

        /**
         * impl.run gives this static-style helper access to the private buildFilenameHeader of the
         * manager instance.
         */
        private fun uploadAttachmentCall(
            mailId: String,
            file: LocalFile,
            impl: ApiManagerImpl,
            calls: PocztaApiCalls
        ) = impl.run {
            calls.createDraftAttachment(
                mailId,
                file.fileSize,
                buildFilenameHeader(file),
                file.mimeType,
                EmptyBodyRequest()
            )
        }

        /**
         * The attachment is named by mailId and attachmentId only; the body is empty.
         */
        private fun fetchDraftAttachmentCall(
            mailId: String,
            attachmentId: String,
            calls: PocztaApiCalls
        ) = calls.confirmDraftAttachment(mailId, attachmentId, EmptyBodyRequest())

        private fun updateDraftCall(mailId: String, draft: Draft, calls: PocztaApiCalls) = calls.updateDraft(mailId, draft)

        private fun sendDraftCall(mailId: String, draft: Draft, calls: PocztaApiCalls) = calls.sendDraft(mailId, draft)

        private fun deleteDraftAttachmentCall(
            mailId: String,
            attachmentId: String,
            calls: PocztaApiCalls
        ) = calls.deleteDraftAttachment(mailId, attachmentId)

        private fun deleteDraftCall(mailId: String, calls: PocztaApiCalls) = calls.deleteDraft(mailId)

        private fun editDraftCall(mailId: String, draft: Draft, calls: PocztaApiCalls) = calls.editDraft(mailId, draft)
    }
}
