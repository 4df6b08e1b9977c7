/*
 * Persists, through Realm, a record of one local file kept for a draft: its name, path, source
 * URI, MIME type, size, an integer media kind and the owning user's id. Every field is public with
 * a plain get/set pair, and nothing here checks or derives a value, so callers must fill each
 * column themselves.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;

public class LocalFileRealm extends RealmObject {

    public String id;

    public String fileName;

    public String filePath;

    public String sourceUri;

    public String mimeType;

    /**
     * fileSize is a primitive long, so a record whose size was never set reads 0 rather than null.
     */
    public long fileSize;

    public int mediaType;

    public String userId;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
