/*
 * Models a draft attachment that either lives with the draft on the backend (it has an id and a
 * file URL postfix) or is backed by a history item kept in mHistoryContainer: a local file or a
 * message attachment. Each acquire method first works out the history type. Type 4 answers from
 * this object's own fields. Other types hand the question to the matching history item, or fall
 * back to the own fields when that item is missing. Gson fills only the annotated fields. The
 * transient upload state, history and creation order stay local, and the creation order comes from
 * a counter shared by all instances.
 */
package pl.wp.pocztao2.data.model.pojo.drafts.attachments;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.utils.AttachmentUtils;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.thumbnail.ThumbnailScaledUrlGenerator;

/*
 * History types: 1 and 2 are local files, 3 a message attachment,
 * 4 an attachment stored with the draft on the backend, 5 none.
 * Media types: 0 other, 1 image, 2 video.
 */
public class DraftAttachment implements IAttachment {

    /**
     * A non-empty id makes existsOnBackend true. Together with a non-empty file URL postfix, it
     * also makes the history type 4.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("filename")
    private String mFileName;

    /**
     * This default stays only when neither Gson nor a constructor supplies a type.
     * acquireAttachmentMediaType calls contains on it, so it must be non-null for backend
     * attachments.
     */
    @SerializedName("type")
    private String mMimeType = "*/*";

    @SerializedName("url")
    private String mFileUrlPostfix;

    @SerializedName("thumbnail")
    private String mThumbnailUrlPostfix;

    @SerializedName("size")
    private long mSize;

    @SerializedName("created")
    private long mCreationTimestamp;

    @SerializedName("state")
    private String mBackendState;

    /**
     * Gson skips transient fields, so the history, upload state, upload info and creation order
     * never go into the JSON.
     */
    private final transient AttachmentHistoryContainer mHistoryContainer = new AttachmentHistoryContainer();

    private transient DraftAttachmentState state = new DraftAttachmentState();
    private transient DraftAttachmentUploadInfo mDraftAttachmentUploadInfo;

    private transient long mCreationOrderId;

    /**
     * A static counter shared by every instance. The constructors, except the copy constructor,
     * take the next value from it.
     */
    private static long globalCreationOrderId;

    public DraftAttachment() {
        this.state = new DraftAttachmentState();
        setCreationOrderId();
    }

    /**
     * The counter starts at 0, so the first id handed out is 1. When counter + 1 would reach
     * Long.MAX_VALUE, the counter resets to 0. Ids therefore run 1 up to Long.MAX_VALUE - 1, then
     * 0, then 1 again.
     */
    private void setCreationOrderId() {
        if (globalCreationOrderId + 1 < Long.MAX_VALUE) {
            globalCreationOrderId++;
        } else {
            globalCreationOrderId = 0;
        }
        mCreationOrderId = globalCreationOrderId;
    }

    public void setCreationOrderId(long creationOrderId) {
        mCreationOrderId = creationOrderId;
    }

    /**
     * mId takes the local file's id, so existsOnBackend depends on whether that id is non-empty,
     * even though nothing has been uploaded yet.
     */
    public DraftAttachment(LocalFile localFile) {
        this.mHistoryContainer.setAssociatedLocalFile(localFile);

        this.mId = localFile.getId();
        this.mFileName = localFile.getFileName();
        this.mMimeType = localFile.getMimeType();
        this.mSize = localFile.getFileSize();

        setCreationOrderId();
    }

    /**
     * Makes a deep copy that keeps the source's creation order id instead of taking a new one. The
     * local file is first stored as the shared reference, then replaced with a LocalFile copy when
     * it is non-null. The message attachment must be an Attachment, because of the cast. The mime
     * type is resolved again from the source's type and file name.
     */
    public DraftAttachment(DraftAttachment draftAttachment) {
        this.mId = draftAttachment.getId();
        this.mFileName = draftAttachment.getFileName();
        this.mThumbnailUrlPostfix = draftAttachment.getThumbnailUrlPostfix();
        this.mMimeType = AttachmentUtils.resolveMimeType(draftAttachment.getMimeType(), draftAttachment.getFileName());
        this.mFileUrlPostfix = draftAttachment.getFileUrlPostfix();
        this.mSize = draftAttachment.getSize();
        this.mCreationTimestamp = draftAttachment.getCreationTimestamp();
        this.state = new DraftAttachmentState(draftAttachment.getState());
        mHistoryContainer.setAssociatedLocalFile(draftAttachment.getAssociatedLocalFile());
        this.mBackendState = draftAttachment.getBackendState();
        this.mCreationOrderId = draftAttachment.getCreationOrderId();

        if (draftAttachment.getAssociatedLocalFile() != null) {
            mHistoryContainer.setAssociatedLocalFile(new LocalFile(draftAttachment.getAssociatedLocalFile()));
        }
        if (draftAttachment.getMessageAttachment() != null) {
            mHistoryContainer.setAssociatedApiMeessageAttachment(new Attachment((Attachment) draftAttachment.getMessageAttachment()));
        }
        if (draftAttachment.getDraftAttachmentUploadInfo() != null) {
            mDraftAttachmentUploadInfo = new DraftAttachmentUploadInfo(draftAttachment.getDraftAttachmentUploadInfo());
        }
    }

    /**
     * Types 1 and 2 both go through the associated local file, so this is false whenever there is
     * no local file.
     */
    private boolean hasLocalFile() {
        return acquireHistoryAttachmentByType(1) != null
                || acquireHistoryAttachmentByType(2) != null;
    }

    /**
     * Ids come from the local file first, then from the message attachment (only when its business
     * key is non-empty), then mId. Duplicates are kept. For example, local [a], message [b] and
     * mId c give [a, b, c].
     */
    @Override
    public List<String> acquireAllPossibleAttachmentIds() {
        List<String> allIdsList = new ArrayList<>();
        if (mHistoryContainer.getAssociatedLocalFile() != null
                && Utils.isCollectionNotEmpty(mHistoryContainer.getAssociatedLocalFile().acquireAllPossibleAttachmentIds())) {
            allIdsList.addAll(mHistoryContainer.getAssociatedLocalFile().acquireAllPossibleAttachmentIds());
        }

        if (mHistoryContainer.getAssociatedApiMeessageAttachment() != null && Utils.isNotNullOrEmpty(mHistoryContainer.getAssociatedApiMeessageAttachment().generateBusinessKey())) {
            allIdsList.addAll(mHistoryContainer.getAssociatedApiMeessageAttachment().acquireAllPossibleAttachmentIds());
        }

        if (Utils.isNotNullOrEmpty(mId)) {
            allIdsList.add(mId);
        }
        return allIdsList;
    }

    @Override
    public String acquireAttachmentFilePath() {
        if (acquireAttachmentHistoryType() == 4) {
            return generateFileUrl();
        } else if (acquireHistoryAttachmentByType(acquireAttachmentHistoryType()) != null) {
            return acquireHistoryAttachmentByType(acquireAttachmentHistoryType()).acquireAttachmentFilePath();
        } else {
            return null;
        }
    }

    /**
     * The order here decides which source wins. An id and a URL postfix together give 4 even when
     * history items exist. Otherwise the message attachment comes before the local file. For
     * example, an id with no URL postfix falls through to the history items.
     */
    @Override
    public int acquireAttachmentHistoryType() {
        if (Utils.isNotNullOrEmpty(mFileUrlPostfix) && Utils.isNotNullOrEmpty(mId)) {
            return 4;
        } else if (mHistoryContainer.getAssociatedApiMeessageAttachment() != null) {
            return mHistoryContainer.getAssociatedApiMeessageAttachment().acquireAttachmentHistoryType();
        } else if (mHistoryContainer.getAssociatedLocalFile() != null) {
            return mHistoryContainer.getAssociatedLocalFile().acquireAttachmentHistoryType();
        } else {
            return 5;
        }
    }

    /**
     * The media type is decided by substring: image/png gives 1 and video/mp4 gives 2. Because the
     * image check runs first, a type containing both words counts as an image.
     */
    @Override
    public int acquireAttachmentMediaType() {
        if (acquireAttachmentHistoryType() == 4) {
            if (mMimeType.contains("image")) {
                return 1;
            } else if (mMimeType.contains("video")) {
                return 2;
            } else {
                return 0;
            }
        } else if (acquireHistoryAttachmentByType(acquireAttachmentHistoryType()) != null) {
            return acquireHistoryAttachmentByType(acquireAttachmentHistoryType()).acquireAttachmentMediaType();
        } else {
            return 0;
        }
    }

    /**
     * The name and size accessors below follow the same pattern. When there is no history item for
     * the type, such as type 5, the method returns this object's own field.
     */
    @Override
    public String acquireAttachmentMimeType() {
        if (acquireAttachmentHistoryType() == 4) {
            return mMimeType;
        } else if (acquireHistoryAttachmentByType(acquireAttachmentHistoryType()) != null) {
            return acquireHistoryAttachmentByType(acquireAttachmentHistoryType()).acquireAttachmentMimeType();
        } else {
            return mMimeType;
        }
    }

    @Override
    public String acquireAttachmentName() {
        if (acquireAttachmentHistoryType() == 4) {
            return mFileName;
        } else if (acquireHistoryAttachmentByType(acquireAttachmentHistoryType()) != null) {
            return acquireHistoryAttachmentByType(acquireAttachmentHistoryType()).acquireAttachmentName();
        } else {
            return mFileName;
        }
    }

    @Override
    public long acquireAttachmentSize() {
        if (acquireAttachmentHistoryType() == 4) {
            return mSize;
        } else if (acquireHistoryAttachmentByType(acquireAttachmentHistoryType()) != null) {
            return acquireHistoryAttachmentByType(acquireAttachmentHistoryType()).acquireAttachmentSize();
        } else {
            return mSize;
        }
    }

    /**
     * For backend attachments, the scaled thumbnail is used first. Images with no thumbnail
     * postfix use the full file URL. Anything else gets the empty string. Without a history item
     * the result is null, not empty.
     */
    @Override
    public String acquireAttachmentThumbnailPath() {
        if (acquireAttachmentHistoryType() == 4) {
            if (Utils.isNotNullOrEmpty(generateThumbUrl())) {
                return generateThumbUrl();
            } else if (acquireAttachmentMediaType() == 1) {
                return generateFileUrl();
            } else {
                return "";
            }
        } else if (acquireHistoryAttachmentByType(acquireAttachmentHistoryType()) != null) {
            return acquireHistoryAttachmentByType(acquireAttachmentHistoryType()).acquireAttachmentThumbnailPath();
        } else {
            return null;
        }
    }

    /**
     * Type 4 returns this object. That is why every acquire method handles type 4 before handing
     * off: passing type 4 on would call the same method on this object again and never end.
     */
    @Override
    public IAttachment acquireHistoryAttachmentByType(int attachmentType) {
        switch (attachmentType) {
            case 1:
            case 2:
                if (mHistoryContainer.getAssociatedLocalFile() == null) {
                    return null;
                } else {
                    return mHistoryContainer.getAssociatedLocalFile().acquireHistoryAttachmentByType(attachmentType);
                }
            case 3:
                if (mHistoryContainer.getAssociatedApiMeessageAttachment() == null) {
                    return null;
                } else {
                    return mHistoryContainer.getAssociatedApiMeessageAttachment().acquireHistoryAttachmentByType(attachmentType);
                }
            case 4:
                return this;
            default:
                return null;
        }
    }

    /**
     * Backend attachments, and those with no history item, count as having a thumbnail only when
     * acquireAttachmentThumbnailPath is non-empty.
     */
    @Override
    public boolean canAcquireAttachmentThumbnail() {
        if (acquireAttachmentHistoryType() == 4) {
            return Utils.isNotNullOrEmpty(acquireAttachmentThumbnailPath());
        } else if (acquireHistoryAttachmentByType(acquireAttachmentHistoryType()) != null) {
            return acquireHistoryAttachmentByType(acquireAttachmentHistoryType()).canAcquireAttachmentThumbnail();
        } else {
            return Utils.isNotNullOrEmpty(acquireAttachmentThumbnailPath());
        }
    }

    /**
     * Only the id is checked. A backend file URL postfix is not required.
     */
    public boolean existsOnBackend() {
        return Utils.isNotNullOrEmpty(mId);
    }

    /**
     * The stored postfix is put after the fixed service host. A null or empty postfix gives the
     * empty string, which callers can test for.
     */
    public String generateFileUrl() {
        if (Utils.isNullOrEmpty(mFileUrlPostfix)) {
            return "";
        }
        return "https://mail.example" + mFileUrlPostfix;
    }

    /**
     * A new generator is built on each call. The postfix goes through buildUrl, then
     * applyScaledSize.
     */
    public String generateThumbUrl() {
        if (Utils.isNullOrEmpty(mThumbnailUrlPostfix)) {
            return "";
        }
        ThumbnailScaledUrlGenerator thumbnailScaledUrlGenerator = new ThumbnailScaledUrlGenerator();
        return thumbnailScaledUrlGenerator.applyScaledSize(thumbnailScaledUrlGenerator.buildUrl(mThumbnailUrlPostfix));
    }

    public LocalFile getAssociatedLocalFile() {
        return mHistoryContainer.getAssociatedLocalFile();
    }

    public String getBackendState() {
        return mBackendState;
    }

    public long getCreationOrderId() {
        return mCreationOrderId;
    }

    public long getCreationTimestamp() {
        return mCreationTimestamp;
    }

    public DraftAttachmentUploadInfo getDraftAttachmentUploadInfo() {
        return mDraftAttachmentUploadInfo;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getFileUrlPostfix() {
        return mFileUrlPostfix;
    }

    public String getId() {
        return mId;
    }

    public IAttachment getMessageAttachment() {
        return mHistoryContainer.getAssociatedApiMeessageAttachment();
    }

    public String getMimeType() {
        return mMimeType;
    }

    public long getSize() {
        return mSize;
    }

    public DraftAttachmentState getState() {
        return state;
    }

    public String getThumbnailUrlPostfix() {
        return mThumbnailUrlPostfix;
    }

    /**
     * iAttachment must be non-null. The check matches if any one id appears in both lists.
     */
    @Override
    public boolean hasCommonIdsWith(IAttachment iAttachment) {
        return AttachmentUtils.hasCommonElements(acquireAllPossibleAttachmentIds(), iAttachment.acquireAllPossibleAttachmentIds());
    }

    /**
     * This is true only when the id is set, the backend state is anything other than hardstored
     * (null and progress included), and there is no local file of type 1 or 2. For example, id x
     * with state progress and no local file gives true, and adding a local file makes it false.
     */
    public boolean isBrokenAndCannotBeRecovered() {
        boolean notExistsInHardstore = !"hardstored".equals(mBackendState);
        return existsOnBackend() && notExistsInHardstore && !hasLocalFile();
    }

    /**
     * This stores the reference as given. Only the copy constructor makes a copy.
     */
    public void setAssociatedLocalFile(LocalFile associatedLocalFile) {
        mHistoryContainer.setAssociatedLocalFile(associatedLocalFile);
    }

    public void setBackendState(String backendState) {
        mBackendState = backendState;
    }

    public void setCreationTimestamp(long creationTimestamp) {
        mCreationTimestamp = creationTimestamp;
    }

    public void setDraftAttachmentUploadInfo(DraftAttachmentUploadInfo draftAttachmentUploadInfo) {
        mDraftAttachmentUploadInfo = draftAttachmentUploadInfo;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFileUrlPostfix(String fileUrl) {
        mFileUrlPostfix = fileUrl;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setMessageAttachment(Attachment messageAttachment) {
        mHistoryContainer.setAssociatedApiMeessageAttachment(messageAttachment);
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setState(DraftAttachmentState state) {
        this.state = state;
    }

    public void setThumbnailUrlPostfix(String thumbnailUrlPostfix) {
        mThumbnailUrlPostfix = thumbnailUrlPostfix;
    }
}
