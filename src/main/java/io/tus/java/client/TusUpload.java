/*
 * Describes one file to upload: its size, a stream wrapped for seeking, a metadata map holding the
 * file name, and an upload URL string. The constructor opens the file, so it throws
 * FileNotFoundException when the file cannot be opened.
 */
package io.tus.java.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class TusUpload {
    public InputStream input;
    public Map metadata;
    public long size;
    public TusInputStream tusInput;
    public String uploadUrl;

    public TusUpload(File file) throws FileNotFoundException {
        this.size = file.length();
        setInputStream(new FileInputStream(file));
        // Starts as absolute path, a dash and the size, e.g. "/data/a.bin-42", until setUploadUrl
        // replaces it.
        this.uploadUrl = String.format("%s-%d", file.getAbsolutePath(), Long.valueOf(this.size));
        HashMap hashMap = new HashMap();
        this.metadata = hashMap;
        hashMap.put("filename", file.getName());
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public long getSize() {
        return this.size;
    }

    public TusInputStream getTusInputStream() {
        return this.tusInput;
    }

    /**
     * Each new stream gets a new TusInputStream, so position and mark start over.
     */
    public void setInputStream(InputStream inputStream)
    {
        this.input = inputStream;
        this.tusInput = new TusInputStream(inputStream);
    }

    public void setUploadUrl(String str) {
        this.uploadUrl = str;
    }
}
