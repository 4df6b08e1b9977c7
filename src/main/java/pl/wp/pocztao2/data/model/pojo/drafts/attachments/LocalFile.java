/*
 * Represents a file picked from the device as an attachment and answers the IAttachment queries
 * from its own fields. It travels between Android components as a Parcelable: writeToParcel writes
 * it, and CREATOR rebuilds it through the Parcel constructor. Its history type and thumbnail are
 * derived from mediaType, so that value decides how the composer treats the file.
 */
package pl.wp.pocztao2.data.model.pojo.drafts.attachments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.utils.AttachmentUtils;
import pl.wp.pocztao2.utils.Utils;

/**
 * A file of the device picked as an attachment: its path, the URI it was picked from, its name,
 * MIME type, size and media type (0 other, 1 image, 2 video).
 */
public class LocalFile implements IAttachment, Parcelable {

    private String id;
    private String fileName;
    private String filePath;
    private String sourceUri;
    private String mimeType;
    private long fileSize;
    private int mediaType;

    public LocalFile() {
    }

    /**
     * Copies every field. The strings are immutable, so the copy shares nothing that can change.
     */
    public LocalFile(LocalFile other) {
        id = other.id;
        fileName = other.fileName;
        filePath = other.filePath;
        sourceUri = other.sourceUri;
        mimeType = other.mimeType;
        fileSize = other.fileSize;
        mediaType = other.mediaType;
    }

    /**
     * Reads in the exact order writeToParcel writes: id, fileName, filePath, sourceUri, mimeType,
     * fileSize, mediaType. Adding or reordering a field on one side only misreads every field
     * after it.
     */
    protected LocalFile(Parcel in) {
        id = in.readString();
        fileName = in.readString();
        filePath = in.readString();
        sourceUri = in.readString();
        mimeType = in.readString();
        fileSize = in.readLong();
        mediaType = in.readInt();
    }

    public static final Creator<LocalFile> CREATOR = new Creator<LocalFile>() {
        @Override
        public LocalFile createFromParcel(Parcel in) {
            return new LocalFile(in);
        }

        @Override
        public LocalFile[] newArray(int size) {
            return new LocalFile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(sourceUri);
        dest.writeString(mimeType);
        dest.writeLong(fileSize);
        dest.writeInt(mediaType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * A file with no content, a placeholder in lists of local files.
     */
    public static LocalFile makeEmptyLocalFile() {
        // All strings are null and size and mediaType are 0. It therefore reports history type 2,
        // no thumbnail and no ids.
        return new LocalFile();
    }

    @Override
    public List<String> acquireAllPossibleAttachmentIds() {
        List<String> ids = new ArrayList<>();
        // The id is listed only when Utils.isNotNullOrEmpty accepts it; otherwise an empty list is
        // returned.
        if (Utils.isNotNullOrEmpty(id)) {
            ids.add(id);
        }
        return ids;
    }

    @Override
    public String acquireAttachmentFilePath() {
        return filePath;
    }

    @Override
    public int acquireAttachmentHistoryType() {
        // Any media type other than 0 counts as a local image or video. mediaType 1 or 2 gives
        // history type 1, and mediaType 0 gives 2.
        return mediaType == 0 ? 2 : 1;
    }

    @Override
    public int acquireAttachmentMediaType() {
        return mediaType;
    }

    @Override
    public String acquireAttachmentMimeType() {
        return mimeType;
    }

    @Override
    public String acquireAttachmentName() {
        return fileName;
    }

    @Override
    public long acquireAttachmentSize() {
        return fileSize;
    }

    /**
     * An image is its own thumbnail; other files have none.
     */
    @Override
    public String acquireAttachmentThumbnailPath() {
        // A video (mediaType 2) therefore gets no thumbnail path; only an image does.
        return mediaType == 1 ? filePath : null;
    }

    @Override
    public IAttachment acquireHistoryAttachmentByType(int historyType) {
        // An image asked for type 1 returns itself. Asked for 3 or any other type, it returns
        // null, since a local file has no other source.
        return historyType == acquireAttachmentHistoryType() ? this : null;
    }

    @Override
    public boolean canAcquireAttachmentThumbnail() {
        return Utils.isNotNullOrEmpty(acquireAttachmentThumbnailPath());
    }

    @Override
    public boolean hasCommonIdsWith(IAttachment attachment) {
        // A null argument gives false before the id lists are compared.
        return attachment != null
                && AttachmentUtils.hasCommonElements(acquireAllPossibleAttachmentIds(), attachment.acquireAllPossibleAttachmentIds());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
