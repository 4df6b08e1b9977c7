/*
 * Sends an upload's bytes to a URL in chunks, each chunk being one PATCH request whose body
 * streams from the TusInputStream. uploadChunk opens a connection when none is open, writes at
 * most one buffer of bytes and advances offset. When the chunk allowance is used up, finishChunk
 * ends the request and checks that the server's Upload-Offset equals the local offset. finish
 * closes the last chunk, notifies the client once offset equals the upload size, and by default
 * closes the input stream.
 */
package io.tus.java.client;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

public class TusUploader {
    public byte[] buffer;
    public int bufferSize;
    // bytes still to be sent in the current request
    public int chunkSize;
    public TusClient client;
    public HttpURLConnection connection;
    public TusInputStream inputStream;
    public long offset;
    public OutputStream outputStream;
    public Proxy proxy;
    public TusUpload upload;
    public URL uploadUrl;

    public TusUploader(TusClient client, TusUpload upload, URL url, TusInputStream inputStream, long j) throws IOException {
        // Per-request allowance: 10485760 bytes are sent on one connection before finishChunk,
        // while the read buffer set below is smaller.
        this.bufferSize = 10485760;
        this.uploadUrl = url;
        this.inputStream = inputStream;
        this.offset = j;
        this.client = client;
        this.upload = upload;
        // Positions the stream at the start offset before any read, so the first body begins where
        // Upload-Offset says.
        inputStream.seek(j);
        // Each uploadChunk call reads at most 2097152 bytes, so a full chunk takes 10485760 /
        // 2097152 = 5 calls.
        setBufferSize(2097152);
    }

    public void finish() throws ProtocolException, IOException {
        finish(true);
    }

    public void finish(boolean closeInputStream) throws ProtocolException, IOException {
        finishChunk();
        // Only an exact match counts as done; a partial upload ends without notifying the client.
        if (this.upload.getSize() == this.offset) {
            this.client.uploadFinished(this.upload);
        }
        if (closeInputStream) {
            this.inputStream.close();
        }
    }

    public final void finishChunk() throws ProtocolException, IOException {
        // Closing the body stream ends the request before the response code is read.
        OutputStream output = this.outputStream;
        if (output != null) {
            output.close();
        }
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            int responseCode = httpURLConnection.getResponseCode();
            this.connection.disconnect();
            // Any status outside 2xx fails the chunk: 204 passes, 409 throws.
            if (responseCode < 200 || responseCode >= 300) {
                throw new ProtocolException("unexpected status code (" + responseCode + ") while uploading chunk", this.connection);
            }
            // A missing or non-numeric header comes back as -1 and is rejected next.
            long serverOffset = readLongHeader(this.connection, "Upload-Offset");
            if (serverOffset == -1) {
                throw new ProtocolException("response to PATCH request contains no or invalid Upload-Offset header", this.connection);
            } else if (this.offset != serverOffset) {
                throw new ProtocolException(String.format("response contains different Upload-Offset value (%d) than expected (%d)", Long.valueOf(serverOffset), Long.valueOf(this.offset)), this.connection);
            } else {
                // Clearing the connection makes the next uploadChunk open a fresh request.
                this.connection = null;
            }
        }
    }

    /**
     * Returns -1 when the header is absent or not a valid long, e.g. "abc" or "12.5"; callers
     * treat -1 as missing.
     */
    public final long readLongHeader(URLConnection uRLConnection, String str) {
        String headerField = uRLConnection.getHeaderField(str);
        if (headerField == null) {
            return -1L;
        }
        try {
            return Long.parseLong(headerField);
        } catch (NumberFormatException unused) {
            return -1L;
        }
    }

    /**
     * Reports the actual buffer length, not the bufferSize field.
     */
    public int getBufferSize() {
        return this.buffer.length;
    }

    public long getOffset() {
        return this.offset;
    }

    public final void openConnection() throws ProtocolException, IOException {
        // Does nothing while a chunk's request is still open.
        if (this.connection == null) {
            // Resets the allowance and marks the current position, so a later seek can return to
            // this chunk's start.
            this.chunkSize = this.bufferSize;
            this.inputStream.mark(this.chunkSize);
            if (this.proxy != null) {
                this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(this.uploadUrl.openConnection(this.proxy));
            } else {
                this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(this.uploadUrl.openConnection());
            }
            // The client applies its own request settings before the tus headers are added.
            this.client.prepareConnection(this.connection);
            this.connection.setRequestProperty("Upload-Offset", Long.toString(this.offset));
            this.connection.setRequestProperty("Content-Type", "application/offset+octet-stream");
            // Asks the server to accept the request before the body is sent.
            this.connection.setRequestProperty("Expect", "100-continue");
            try {
                this.connection.setRequestMethod("PATCH");
            } catch (java.net.ProtocolException e) {
                // PATCH is not supported by HttpURLConnection here; tunnel it through POST
                this.connection.setRequestMethod("POST");
                this.connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            }
            this.connection.setDoOutput(true);
            // 0 lets HttpURLConnection use its default chunk length, so the body streams without a
            // known Content-Length.
            this.connection.setChunkedStreamingMode(0);
            try {
                this.outputStream = this.connection.getOutputStream();
            } catch (java.net.ProtocolException e) {
                // -1 means no valid response was read; otherwise the server already answered, so
                // finish handles that response and closes the input, then the original exception
                // is rethrown unless finish throws first.
                if (this.connection.getResponseCode() != -1) {
                    finish();
                }
                throw e;
            }
        }
    }

    /**
     * Replaces the buffer, dropping any bytes held in the old one; getBufferSize then reports the
     * new length.
     */
    public void setBufferSize(int i) {
        this.buffer = new byte[i];
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Returns the bytes sent by this call, or -1 at end of stream, leaving any open request for
     * finish to close.
     */
    public int uploadChunk() throws ProtocolException, IOException {
        openConnection();
        // Never reads past the allowance: with 1048576 left of it, at most 1048576 bytes are read,
        // even with a 2097152-byte buffer.
        int bytesToRead = Math.min(getBufferSize(), this.chunkSize);
        int bytesRead = this.inputStream.read(this.buffer, bytesToRead);
        if (bytesRead == -1) {
            return -1;
        }
        this.outputStream.write(this.buffer, 0, bytesRead);
        // Flushes so each piece goes out now, not when the request closes.
        this.outputStream.flush();
        this.offset += bytesRead;
        this.chunkSize -= bytesRead;
        // Allowance used up: the request is ended and checked here, and the next call opens a new
        // one.
        if (this.chunkSize <= 0) {
            finishChunk();
        }
        return bytesRead;
    }
}
