/*
 * Models one mail attachment, built by Gson from a server response, from a locally stored draft
 * attachment, or by copying another attachment. It serves that attachment through the IAttachment
 * contract. An MD5 business key over name plus file URL is computed on first use and cached in a
 * transient field. That key is the only id offered for matching and also takes part in equals and
 * hashCode. The transient local-file and downloading flags are skipped by Gson but still count in
 * equality. Thumbnail and download paths are derived from the stored URLs on each call.
 */
package pl.wp.pocztao2.data.model.pojo.attachments;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import org.apache.commons.codec.digest.DigestUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import pl.wp.data.base.retrofit.GetBaseUrl;
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment;
import pl.wp.pocztao2.utils.AttachmentUtils;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.thumbnail.ThumbnailScaledUrlGenerator;

public class Attachment extends ApiCommunicationObject implements Comparable<Attachment>,
        IAttachment {

    private String id;
    private String name;

    @SerializedName("mimetype")
    private String mimeType = "*/*";
    @SerializedName("modification_date")
    private long incomingDate;

    private long modificationDate;
    @SerializedName("original")
    private String fileUrl;
    private long size;
    @SerializedName("thumbnail")
    private String rawThumbnailUrl;

    /**
     * Cache for generateBusinessKey(). Null means the key has not been computed yet.
     */
    private transient String businessKey;
    private transient boolean fromLocalFile;
    private transient boolean currentlyDownloading;

    public Attachment() {
    }

    public Attachment(final DraftAttachmentLocalDto draftAttachment) {
        id = draftAttachment.getId();
        name = draftAttachment.getName();
        mimeType = draftAttachment.getMimeType();
        // Draft dates arrive in milliseconds and are stored in seconds. For example, 1500 ms
        // becomes 1, and a null date becomes 0.
        incomingDate = draftAttachment.getIncomingDateMillis() == null ? 0 : draftAttachment.getIncomingDateMillis() / 1000L;
        // Stamped with the current second, so two objects built from the same draft in different
        // seconds are not equal.
        modificationDate = System.currentTimeMillis() / 1000L;
        // A server URL path wins over a local file path. Only the local path sets fromLocalFile.
        // With neither, fileUrl stays null.
        if (Utils.isNotNullOrEmpty(draftAttachment.getUrlPath()))
            fileUrl = "https://mail.example" + draftAttachment.getUrlPath();
        else if (draftAttachment.getFilePath() != null) {
            fileUrl = draftAttachment.getFilePath();
            fromLocalFile = true;
        }
        if (Utils.isNotNullOrEmpty(draftAttachment.getThumbnailPath()))
            rawThumbnailUrl = new ThumbnailScaledUrlGenerator().buildUrl(draftAttachment.getThumbnailPath());
        businessKey = null; // regenerated lazily by generateBusinessKey()
        size = draftAttachment.getSize() == null ? 0 : draftAttachment.getSize();
    }

    /**
     * Normalizes the MIME type through AttachmentUtils.resolveMimeType using the name. It forces
     * the source to compute and cache its key, then shares that key. currentlyDownloading starts
     * false whatever the source holds.
     */
    public Attachment(final Attachment from) {
        id = from.id;
        name = from.getName();
        mimeType = AttachmentUtils.resolveMimeType(from.getMimeType(), from.getName());
        incomingDate = from.getIncomingDate();
        modificationDate = from.getModificationDate();
        fileUrl = from.getFileUrl();
        rawThumbnailUrl = from.getRawThumbnailUrl();
        businessKey = from.generateBusinessKey();
        size = from.getSize();
        fromLocalFile = from.fromLocalFile;
    }

    @Override
    public int compareTo(final Attachment another) {
        // Sorts oldest incomingDate first. Ties give 0 even when the attachments otherwise differ.
        return Long.compare(incomingDate, another.getIncomingDate());
    }

    @Override
    public List<String> acquireAllPossibleAttachmentIds() {
        // Holds only the business key; hasCommonIdsWith compares through this list.
        List<String> attachmentIds = new ArrayList<>();
        attachmentIds.add(generateBusinessKey());
        return attachmentIds;
    }

    /**
     * The download path: the file's address less the mail service's host, the written one or the
     * one that the setting pl.wp.data.baseUrl names.
     */
    @Override
    public String acquireAttachmentFilePath() {
        String baseUrl = System.getProperty(GetBaseUrl.BASE_URL_PROPERTY);
        String path = fileUrl == null ? null : fileUrl.replaceAll("^.*mail.example/", "");
        return path == null || baseUrl == null ? path
                : path.replaceAll("^.*" + Pattern.quote(URI.create(baseUrl).getRawAuthority()) + "/", "");
    }

    @Override
    public int acquireAttachmentHistoryType() {
        // Same value that acquireHistoryAttachmentByType accepts, so that call with this result
        // returns this attachment.
        return 3;
    }

    @Override
    public int acquireAttachmentMediaType() {
        // 1 = image, 2 = video, 0 = other
        if (Utils.isNotNullOrEmpty(mimeType)) {
            // Substring checks, so "image/png" gives 1 and "video/mp4" gives 2.
            if (mimeType.contains("image"))
                return 1;
            else if (mimeType.contains("video"))
                return 2;
        }
        return 0;
    }

    @Override
    public String acquireAttachmentMimeType() {
        return mimeType;
    }

    @Override
    public String acquireAttachmentName() {
        return name;
    }

    @Override
    public long acquireAttachmentSize() {
        return size;
    }

    @Override
    public String acquireAttachmentThumbnailPath() {
        // A scaled server thumbnail comes first. Without one, an image attachment uses its own
        // file path as thumbnail, and any other type has none.
        if (Utils.isNotNullOrEmpty(getRawThumbnailUrl()))
            return generateSizedThumbnail();
        else if (acquireAttachmentMediaType() == 1)
            return acquireAttachmentFilePath();
        return null;
    }

    @Override
    public IAttachment acquireHistoryAttachmentByType(final int historyType) {
        if (historyType == 3)
            return this;
        return null;
    }

    @Override
    public boolean canAcquireAttachmentThumbnail() {
        // True only when acquireAttachmentThumbnailPath yields a non-empty path.
        return Utils.isNotNullOrEmpty(acquireAttachmentThumbnailPath());
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Attachment)) return false;
        final Attachment that = (Attachment) obj;
        // Every field except id is compared, plus both business keys, which computes and caches
        // the keys on both sides as a side effect.
        return this.size == that.size && this.incomingDate == that.incomingDate
                && this.modificationDate == that.modificationDate
                && this.currentlyDownloading == that.currentlyDownloading
                && this.fromLocalFile == that.fromLocalFile && Objects.equals(this.mimeType,
                that.mimeType) && Objects.equals(this.name, that.name)
                && Objects.equals(this.fileUrl, that.fileUrl)
                && Objects.equals(this.rawThumbnailUrl, that.rawThumbnailUrl)
                && Objects.equals(this.generateBusinessKey(), that.generateBusinessKey());
    }

    /**
     * Generate attachment ID from the name and file URL.
     *
     * @return the attachment ID in MD5 hex format
     */
    public String generateBusinessKey() {
        // A null name and an empty file URL both add nothing to the hashed text. The setters never
        // clear this cache, so a key computed before setName or setFileUrl keeps the old values.
        if (businessKey == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append(getName() != null ? getName() : "");
            sb.append(!TextUtils.isEmpty(getFileUrl()) ? getFileUrl() : "");
            businessKey = DigestUtils.md5Hex(sb.toString());
        }
        return businessKey;
    }

    public String generateSizedThumbnail() {
        // Null when there is no raw thumbnail, otherwise the raw URL with the scaled size applied.
        if (rawThumbnailUrl == null)
            return null;
        return new ThumbnailScaledUrlGenerator().applyScaledSize(rawThumbnailUrl);
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public long getIncomingDate() {
        return incomingDate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getModificationDate() {
        return modificationDate;
    }

    public String getName() {
        return name;
    }

    public String getRawThumbnailUrl() {
        return rawThumbnailUrl;
    }

    public long getSize() {
        return size;
    }

    @Override
    public boolean hasCommonIdsWith(final IAttachment attachment) {
        // Null never matches. Otherwise it defers to AttachmentUtils.hasCommonElements with both
        // id lists, and this side contributes only its business key.
        return attachment != null && AttachmentUtils.hasCommonElements(acquireAllPossibleAttachmentIds(), attachment.acquireAllPossibleAttachmentIds());
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, so toggling the downloading flag or any setter changes
        // the hash of an attachment held in a hash set or as a map key.
        return Objects.hash(size, mimeType, incomingDate, modificationDate, name, fileUrl,
                rawThumbnailUrl, generateBusinessKey(), currentlyDownloading, fromLocalFile);
    }

    public boolean isCurrentlyDownloading() {
        return currentlyDownloading;
    }

    public boolean isFromLocalFile() {
        return fromLocalFile;
    }

    public void setCurrentlyDownloading(final boolean currentlyDownloading) {
        this.currentlyDownloading = currentlyDownloading;
    }

    public void setFileUrl(final String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFromLocalFile(final boolean fromLocalFile) {
        this.fromLocalFile = fromLocalFile;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIncomingDate(final long incomingDate) {
        this.incomingDate = incomingDate;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModificationDate(final long modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRawThumbnailUrl(final String rawThumbnailUrl) {
        this.rawThumbnailUrl = rawThumbnailUrl;
    }

    public void setSize(final long size) {
        this.size = size;
    }
}
