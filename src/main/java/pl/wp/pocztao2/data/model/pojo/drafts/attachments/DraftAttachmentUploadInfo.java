package pl.wp.pocztao2.data.model.pojo.drafts.attachments;

import com.google.gson.annotations.SerializedName;

import pl.wp.data.base.retrofit.GetBaseUrl;
import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * Gson maps the "attachment_url" and "attachment_id" keys onto these fields.
 */
public class DraftAttachmentUploadInfo extends ApiCommunicationObject {
    @SerializedName("attachment_url")
    private String attachmentUploadUrlPostfix;
    @SerializedName("attachment_id")
    private String attachmentUploadId;

    /**
     * Copy constructor that copies both the upload id and the URL postfix.
     */
    public DraftAttachmentUploadInfo(DraftAttachmentUploadInfo draftAttachmentUploadInfo) {
        this.attachmentUploadId = draftAttachmentUploadInfo.getAttachmentUploadId();
        this.attachmentUploadUrlPostfix = draftAttachmentUploadInfo.getAttachmentUploadUrlPostfix();
    }

    public DraftAttachmentUploadInfo() {
        // empty constructor
    }

    /**
     * Unlike DraftAttachment.generateFileUrl, this has no empty-postfix fallback. The postfix is
     * appended exactly as stored to the mail service's address, which the setting
     * pl.wp.data.baseUrl gives, as it does for the other calls.
     */
    public String generateFullUploadUrl() {
        return System.getProperty(GetBaseUrl.BASE_URL_PROPERTY, "https://mail.example").replaceAll("/+$", "")
                + attachmentUploadUrlPostfix;
    }

    public String getAttachmentUploadId() {
        return attachmentUploadId;
    }

    public String getAttachmentUploadUrlPostfix() {
        return attachmentUploadUrlPostfix;
    }

    public void setAttachmentUploadId(String attachmentUploadId) {
        this.attachmentUploadId = attachmentUploadId;
    }

    public void setAttachmentUploadUrlPostfix(String attachmentUploadUrlPostfix) {
        this.attachmentUploadUrlPostfix = attachmentUploadUrlPostfix;
    }
}
