package pl.wp.pocztao2.data.daoframework.dao.draft.helpers

import android.content.Context
import android.net.Uri
import io.tus.java.client.TusClient
import io.tus.java.client.TusUpload
import java.net.URL
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager
import pl.wp.pocztao2.data.model.pojo.drafts.Draft
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachmentUploadInfo
import pl.wp.pocztao2.extensions.draft.isLocalOnlyForMail
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Brings the files attached to the composer's draft to the mail service: each is declared on the
 * draft there (a tus creation request, answered with the upload's id and address), its bytes go
 * with tus to that address, and the upload is confirmed into the draft; the draft is created there
 * first when the service doesn't hold it yet. The attachment's state follows each step and is
 * stored with the draft, so the composer sees it valid on the service once confirmed. A failed
 * upload is taken back on the service, counted and marked to upload again, which is tried at once
 * while fewer than [MAX_REUPLOADS] uploads of it have failed. An attachment that the user removed
 * leaves the draft, taken back on the service where it was declared.
 */
class DraftAttachmentsUploader(
    private val context: Context,
    private val apiManager: ApiManager,
    private val persistenceManager: IDraftPersistenceManager,
    private val cookieJar: CookieJar,
) {

    fun upload(draft: Draft) {
        removeMarkedToDelete(draft)
        // Until the service holds the draft, its local id stands for the mail id it will have.
        if (draft.attachments.orEmpty().none { it.isToUpload(draft.mailId ?: draft.draftId) }) return
        val mailId = mailIdOf(draft)
        draft.attachments.orEmpty().filter { it.isToUpload(mailId) }.forEach { upload(it, mailId, draft) }
    }

    /**
     * The attachments that the user removed leave the draft, taken back first on the mail service
     * where they were declared.
     */
    private fun removeMarkedToDelete(draft: Draft) {
        val removed = draft.attachments.orEmpty().filter { it.state.userActionState.isMarkedToDelete }
        if (removed.isEmpty()) return
        removed.filter { it.state.isDeclaredToUpload }.forEach { apiManager.removeDraftAttachment(it, requireNotNull(draft.mailId)) }
        draft.attachments = draft.attachments.orEmpty() - removed.toSet()
        persistenceManager.saveComposerProperties(draft)
    }

    private fun DraftAttachment.isToUpload(mailId: String) = isLocalOnlyForMail(mailId) && state.reuploadCount < MAX_REUPLOADS

    private fun mailIdOf(draft: Draft): String {
        draft.mailId?.takeIf(::isOnServer)?.let { return it }
        val stored = requireNotNull(persistenceManager.selectDraft(draft.draftId)) { "The draft is not stored" }
        if (!isOnServer(stored.mailId)) {
            val created = MappingRequirements.requireResponse(apiManager.createDraft(stored))
            stored.mailId = requireNotNull(created.mail?.mailId) { "The created draft has no mail id" }
            stored.state.isSyncedWithBackend = true
            persistenceManager.saveApiProperties(stored)
        }
        draft.mailId = stored.mailId
        return stored.mailId
    }

    /**
     * A new draft holds no mail id, or the placeholder "new", until the mail service created it.
     */
    private fun isOnServer(mailId: String?) = !mailId.isNullOrEmpty() && mailId != "new"

    private fun upload(attachment: DraftAttachment, mailId: String, draft: Draft) {
        val state = attachment.state
        while (!state.isValidOnBackend && state.reuploadCount < MAX_REUPLOADS) {
            try {
                val uploadInfo = DraftAttachmentUploadInfo(apiManager.addDraftAttachment(attachment, mailId))
                attachment.draftAttachmentUploadInfo = uploadInfo
                state.isDeclaredToUpload = true
                sendBytes(attachment, uploadInfo)
                state.isUploaded = true
                apiManager.updateDraftAttachment(attachment, mailId)
                state.isUploadCommited = true
                state.isMarkedToReupload = false
            } catch (e: Exception) {
                e.logThrowableWithTag(this)
                if (state.isDeclaredToUpload) runCatching { apiManager.removeDraftAttachment(attachment, mailId) }
                attachment.draftAttachmentUploadInfo = null
                state.isDeclaredToUpload = false
                state.isUploaded = false
                state.isMarkedToReupload = true
                state.reuploadCount++
            }
            persistenceManager.saveComposerProperties(draft)
        }
    }

    /**
     * The file's bytes go to the upload's address with tus, with the session's cookies that the
     * app's other calls send.
     */
    private fun sendBytes(attachment: DraftAttachment, uploadInfo: DraftAttachmentUploadInfo) {
        val file = requireNotNull(attachment.associatedLocalFile) { "The attachment has no file" }
        val url = URL(uploadInfo.generateFullUploadUrl())
        val client = TusClient().apply {
            headers = mapOf("Cookie" to cookieJar.loadForRequest(url.toString().toHttpUrl()).joinToString("; ") { "${it.name}=${it.value}" })
        }
        val input = requireNotNull(context.contentResolver.openInputStream(Uri.parse(file.sourceUri ?: file.filePath))) { "The file can't be read" }
        val upload = TusUpload().apply {
            size = file.fileSize
            setInputStream(input)
        }
        input.use {
            val uploader = client.beginOrResumeUploadFromURL(upload, url)
            while (uploader.uploadChunk() > -1) continue
            uploader.finish()
        }
    }

    private companion object {
        const val MAX_REUPLOADS = 3
    }
}
