/*
 * Declares the mail service's HTTP endpoints for Retrofit: login and token refresh, drafts and
 * their attachments, signature and autoresponder settings, search, message deletes and moves,
 * aliases, FCM push devices, invoice status, account deletion state and captcha. Each method
 * returns a Retrofit Call that sends nothing until it is executed or enqueued. A Call<Void>
 * discards the reply body. Every path begins with a slash, so Retrofit resolves it against the
 * host root of the base URL and drops any path in that base. The interface holds no state: ids and
 * bodies arrive as parameters, and fixed headers come from each method's annotations.
 */
package pl.wp.pocztao2.api.interfaces

import com.google.gson.JsonObject

import okhttp3.ResponseBody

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

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PocztaApiCalls {
    /**
     * FormUrlEncoded sends login and password as an application/x-www-form-urlencoded body;
     * Call<Void> keeps only status and headers.
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/login/v1/token")
    fun login(@Field("login") login: String, @Field("password") password: String): Call<Void>

    @POST("/api/v2/mobile/drafts")
    fun createDraft(@Body draft: Draft): Call<DraftResponse>

    /**
     * PATCH sends the Draft body to the draft named by mailid; Retrofit percent-encodes the id
     * because encoded is not set.
     */
    @PATCH("/api/v2/mobile/drafts/{mailid}")
    @Headers("Accept:application/json")
    fun updateDraft(@Path("mailid") mailId: String, @Body draft: Draft): Call<DraftResponse>

    @POST("/api/v2/mobile/drafts/{mailid}/edit")
    @Headers("Accept:application/json")
    fun editDraft(@Path("mailid") mailId: String, @Body draft: Draft): Call<DraftResponse>

    @DELETE("/api/v2/mobile/drafts/{mailid}")
    @Headers("Accept:application/json")
    fun deleteDraft(@Path("mailid") mailId: String): Call<Void>

    /**
     * ALL_TIMEOUTS is not a standard HTTP header; the value here differs from the one
     * searchMessages sets.
     */
    @POST("/api/v2/mobile/drafts/{mailid}/send")
    @Headers("Accept:application/json", "ALL_TIMEOUTS:61000")
    fun sendDraft(@Path("mailid") mailId: String, @Body draft: Draft): Call<DraftResponse>

    /**
     * Follows the tus creation request: Tus-Resumable names the protocol version, Upload-Length
     * gives the total size in bytes and Upload-Metadata carries comma-separated key and base64
     * value pairs. The body is an EmptyBodyRequest, not file data.
     */
    @POST("/api/v2/mobile/drafts/{mailid}/attachments")
    @Headers("Content-Type: application/json", "Accept:application/json, text/plain", "Tus-Resumable: 1.0.0")
    fun createDraftAttachment(
        @Path("mailid") mailId: String,
        @Header("Upload-Length") uploadLength: Long,
        @Header("Upload-Metadata") metadata: String,
        @Header("Entity-Type") entityType: String,
        @Body emptyRequest: EmptyBodyRequest
    ): Call<DraftResponse>

    /**
     * Lives under v3 while the creation call uses v2; both mailid and attachmentid are path
     * segments, so the attachment id must be known before calling.
     */
    @POST("/api/v3/drafts/{mailid}/attachments/{attachmentid}")
    @Headers(
        "Accept-Language: pl,en-US;q=0.7,en;q=0.3",
        "Accept-Encoding: gzip, deflate",
        "Content-Type: application/json;charset=utf-8",
        "Connection: keep-alive",
        "Pragma: no-cache",
        "Cache-Control: no-cache",
        "Accept:application/json"
    )
    fun confirmDraftAttachment(
        @Path("mailid") mailId: String,
        @Path("attachmentid") attachmentId: String,
        @Body emptyBodyRequest: EmptyBodyRequest
    ): Call<Void>

    /**
     * Removes one attachment and, unlike confirmDraftAttachment, decodes a DraftResponse from the
     * reply.
     */
    @DELETE("/api/v3/drafts/{mailid}/attachments/{attachmentid}")
    @Headers("Accept:application/json")
    fun deleteDraftAttachment(
        @Path("mailid") mailId: String,
        @Path("attachmentid") attachmentId: String
    ): Call<DraftResponse>

    /**
     * A null startFromTimestamp makes Retrofit drop that query parameter: getAttachments(null, 50)
     * requests /api/v1/mobile/attachments?count=50, while getAttachments(1000, 50) also adds
     * start_from_timestamp=1000.
     */
    @GET("/api/v1/mobile/attachments")
    @Headers("Etag-Enable: true", "Accept:application/json")
    fun getAttachments(
        @Query("start_from_timestamp") startFromTimestamp: Long?,
        @Query("count") count: Int
    ): Call<AttachmentsRequest>

    /**
     * The reply is read as a loose Gson JsonObject, so callers pick fields out by name rather than
     * through a typed model.
     */
    @POST("/login/v1/refresh")
    @Headers("Accept:application/json")
    fun refreshToken(@Body emptyBodyRequest: EmptyBodyRequest): Call<JsonObject>

    /**
     * Posts an EmptyBodyRequest and ignores the reply body.
     */
    @POST("/login/v1/logout")
    @Headers("Accept:application/json")
    fun logout(@Body emptyBodyRequest: EmptyBodyRequest): Call<Void>

    /**
     * Like getAttachments and getAutoResponder, this getter fixes Etag-Enable to true; getAliases
     * takes that header value as a parameter instead.
     */
    @GET("/api/v1/mobile/signature")
    @Headers("Etag-Enable: true", "Accept:application/json")
    fun getSignature(): Call<SignatureRequest>

    @GET("/api/v1/mobile/autoresponder")
    @Headers("Etag-Enable: true", "Accept:application/json")
    fun getAutoResponder(): Call<AutoResponderRequest>

    /**
     * Unlike the neighboring getters, this one sends no Etag-Enable header.
     */
    @GET("/api/v1/mobile/version_info")
    @Headers("Accept:application/json")
    fun getVersionInfo(): Call<VersionInfoResponse>

    /**
     * PUT replaces the signature with the given body; the reply body is discarded.
     */
    @PUT("/api/v1/mobile/signature")
    @Headers("Accept:application/json")
    fun setSignature(@Body signature: Signature): Call<Void>

    @PUT("/api/v1/mobile/autoresponder")
    @Headers("Accept:application/json")
    fun setAutoResponder(@Body autoResponderData: AutoResponderData): Call<Void>

    /**
     * Search is a POST carrying the SearchRequest as its body, with a custom ALL_TIMEOUTS header
     * of 6000, lower than the 61000 on sendDraft.
     */
    @POST("/api/v4/mobile/search-finder")
    @Headers("Accept:application/json", "ALL_TIMEOUTS:6000")
    fun searchMessages(@Body request: SearchRequest): Call<SearchResponse>

    /**
     * Because encoded is left false, Retrofit percent-encodes slashes and percent signs in the
     * value.
     */
    @GET("/{target_url}")
    @Headers("Accept:application/json")
    fun fetchUrl(@Path("target_url") url: String): Call<JsonObject>

    /**
     * encoded = true inserts the value verbatim, keeping slashes and existing escapes, so a/b/c
     * reaches /a/b/c; the raw ResponseBody must be closed after reading.
     */
    @GET("/{url}")
    @Headers("Accept:application/json")
    fun downloadAttachment(
        @Path("url", encoded = true) url: String
    ): Call<ResponseBody>

    /**
     * Deletion is a POST with a request body rather than an HTTP DELETE, and only the reply status
     * is kept.
     */
    @POST("/api/v4/mobile/messages/delete")
    @Headers("Accept:application/json")
    fun deleteMessages(@Body request: DeleteMessagesRequest): Call<Void>

    @PATCH("/api/v1/mobile/listing/flags")
    @Headers("Accept:application/json")
    fun updateUnreadFlags(@Body request: ConversationUnreadFlagRequest): Call<ConversationFlagResponse>

    @POST("/api/v4/mobile/conversation/{id}/messages")
    @Headers("Accept:application/json")
    fun sendConversationMessage(
        @Path("id") converationId: String,
        @Body request: ConversationRequest
    ): Call<ConversationResponse>

    /**
     * Retrofit renders the Boolean with toString, so the header goes out as Etag-Enable: true or
     * Etag-Enable: false.
     */
    @GET("/api/v1/mobile/aliases")
    @Headers("Accept:application/json")
    fun getAliases(@Header("Etag-Enable") etagEnabled: Boolean): Call<AliasesResponse>

    /**
     * addPushDevice and updatePushDevice send the same PushDevice body; update also needs the
     * device id in the path and uses PATCH.
     */
    @POST("/api/v2/fcm/devices")
    @Headers("Accept:application/json")
    fun addPushDevice(@Body device: PushDevice): Call<PushDeviceResponse>

    @PATCH("/api/v2/fcm/devices/{id}")
    @Headers("Accept:application/json")
    fun updatePushDevice(
        @Path("id") id: String,
        @Body device: PushDevice
    ): Call<PushDeviceResponse>

    @GET("/api/v2/fcm/devices")
    @Headers("Accept:application/json")
    fun getPushDevices(): Call<PushDevicesResponse>

    @DELETE("/api/v2/fcm/devices/{id}")
    @Headers("Accept:application/json")
    fun deletePushDevice(@Path("id") id: String): Call<Void>

    /**
     * The body is declared first, but Retrofit ignores parameter order; the two ids fill the
     * mailid and invoiceid path segments.
     */
    @PATCH("/api/v2/mobile/highlights/{mailid}/{invoiceid}")
    @Headers("Accept:application/json")
    fun updateInvoicePaymentStatus(
        @Body invoicePaymentStatus: InvoicePaymentStatus,
        @Path("mailid") mailId: String,
        @Path("invoiceid") invoiceId: String
    ): Call<Void>

    /**
     * The mass and single move calls post to sibling paths with different request and response
     * types.
     */
    @POST("/api/v4/mobile/messages/mass/move")
    @Headers("Accept:application/json")
    fun massMoveMessages(@Body request: MessagesMassMoveRequest): Call<MessagesMassMoveResponse>

    /**
     * Sits under /login/v1 with the other login endpoints and, like createDraft, sets no Accept
     * header.
     */
    @GET("/login/v1/sso/native/delete")
    fun getDeleteAccountState(): Call<GetDeleteAccountStateRemoteResult>

    @POST("/api/v4/mobile/messages/move")
    @Headers("Accept:application/json")
    fun moveMessages(@Body request: MoveMessagesRequest): Call<MoveMessagesResponse>

    /**
     * Returns the wrapper CaptchaKeyResponse, while ApiManager.getCaptchaPublicKey yields the
     * nested CaptchaKey.
     */
    @GET("/api/v2/mobile/captchapublickey")
    @Headers("Accept:application/json")
    fun getCaptchaPublicKey(): Call<CaptchaKeyResponse>

    /**
     * Sends the captcha token as the form field g-recaptcha-response, the field name reCAPTCHA
     * uses.
     */
    @POST("/api/v1/recaptcha/submit")
    @FormUrlEncoded
    @Headers("Accept:application/json")
    fun submitCaptcha(@Field("g-recaptcha-response") response: String): Call<UnblockStatus>
}
