/*
 * Declares the remote mail operations the app calls: login, counts, drafts and their attachments,
 * signature and autoresponder settings, search, message deletes and moves, aliases, push devices,
 * invoice status, captcha and account state. Unlike PocztaApiCalls, these members return results
 * directly rather than as Retrofit Call objects. Many results are nullable, so callers must handle
 * null. Only the captcha pair wraps its result in an RxJava Single.
 */
package pl.wp.pocztao2.api.interfaces

import io.reactivex.Single

import java.io.InputStream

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

import retrofit2.Response

/**
 * Silences the TooManyFunctions static-analysis rule, which this many members would otherwise
 * trip.
 */
@Suppress("TooManyFunctions")
interface ApiManager {

    /**
     * Answers with a bare Int rather than a response object, and the signature does not say which
     * values mean success, so callers must interpret the code themselves.
     */
    fun login(login: String, password: String): Int

    /**
     * Returns the full Retrofit Response, so status, headers and error body stay available; the
     * star projection means callers cannot rely on a body type.
     */
    fun fetchUrl(url: String): Response<*>

    /**
     * Counts come back as a plain Int, with no nullable or error channel in the signature.
     */
    fun getMessageCount(): Int

    fun getDraftCount(): Int

    /**
     * The timestamp is nullable, so callers can ask without a starting point; the result may also
     * be null.
     */
    fun getAttachments(timestamp: Long?): AttachmentsRequest?

    fun getAuthToken(): String

    /**
     * Both captcha members return RxJava Singles: nothing runs until subscribed, and each emits
     * exactly one value or an error.
     */
    fun getCaptchaPublicKey(): Single<CaptchaKeyResponse.CaptchaKey>

    fun submitCaptcha(captchaResponse: String): Single<UnblockStatus>

    /**
     * These settings and version getters return nullable results, so a missing value must be
     * handled rather than assumed.
     */
    fun getSignature(): SignatureRequest?

    fun getAutoResponder(): AutoResponderRequest?

    fun getVersionInfo(): VersionInfoResponse?

    fun addDraftAttachment(attachment: DraftAttachment, mailId: String): DraftResponse

    /**
     * Unlike addDraftAttachment, which always returns a non-null DraftResponse, update may return
     * null.
     */
    fun updateDraftAttachment(attachment: DraftAttachment, mailId: String): DraftResponse?

    fun removeDraftAttachment(draftAttachment: DraftAttachment, mailId: String)

    /**
     * The four draft operations take the whole Draft and return a nullable DraftResponse; none
     * takes the mail id separately, unlike deleteDraft.
     */
    fun createDraft(draft: Draft): DraftResponse?

    fun updateDraft(draft: Draft): DraftResponse?

    fun sendDraft(draft: Draft): DraftResponse?

    fun editDraft(draft: Draft): DraftResponse?

    fun deleteDraft(mailId: String)

    /**
     * Has no return value, unlike setAutoResponder, which reports an Int.
     */
    fun setSignature(signature: Signature)

    fun setAutoResponder(autoResponderData: AutoResponderData): Int

    /**
     * Callers must handle a null SearchResponse.
     */
    fun searchMessages(request: SearchRequest): SearchResponse?

    fun downloadAttachment(path: String): InputStream?

    fun deleteMessages(request: DeleteMessagesRequest): Int

    fun updateUnreadFlags(request: ConversationUnreadFlagRequest): ConversationFlagResponse?

    fun sendConversationMessage(conversationId: String, request: ConversationRequest): ConversationResponse?

    fun getAliases(useCache: Boolean = true): AliasesResponse?

    fun registerPushDevice(device: PushDevice): PushDeviceResponse?

    fun getPushDevices(): PushDevicesResponse?

    fun deletePushDevice(remoteId: String)

    /**
     * addPushDevice and registerPushDevice share the same PushDevice-to-PushDeviceResponse
     * signature, so the interface alone does not distinguish them.
     */
    fun addPushDevice(pushDevice: PushDevice): PushDeviceResponse?

    fun updateInvoicePaymentStatus(paymentStatus: InvoicePaymentStatus)

    /**
     * massMoveMessages and moveMessages take distinct request types and return distinct response
     * types, so one cannot stand in for the other.
     */
    fun massMoveMessages(request: MessagesMassMoveRequest): MessagesMassMoveResponse?

    fun moveMessages(request: MoveMessagesRequest): MoveMessagesResponse?

    fun getDeleteAccountState(): GetDeleteAccountStateRemoteResult?
}
