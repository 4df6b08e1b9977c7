/*
 * Wraps an upload's input stream with a byte position and one saved mark, so an uploader can
 * return to a chunk's start. mark records the position; seek resets to the mark when one is set,
 * otherwise skips forward.
 */
package io.tus.java.client;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class TusInputStream {
    public InputStream input;
    /**
     * -1 means no mark is set.
     */
    public long markPos = -1;
    public long pos;

    public TusInputStream(InputStream inputStream) {
        // seek depends on reset, so streams without mark support are buffered.
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
        this.input = inputStream;
    }

    public void close() throws IOException {
        this.input.close();
    }

    /**
     * i is the readlimit passed to the stream: reset may fail once more than i bytes are read.
     */
    public void mark(int i) {
        this.markPos = this.pos;
        this.input.mark(i);
    }

    public int read(byte[] bArr, int i) throws IOException {
        int read = this.input.read(bArr, 0, i);
        this.pos += read;
        return read;
    }

    public void seek(long j) throws IOException {
        if (this.markPos != -1) {
            this.input.reset();
            // Skips only the distance past the mark: with the mark at 100, seek(250) resets and
            // skips 150, then clears the mark.
            this.input.skip(j - this.markPos);
            this.markPos = -1L;
        } else {
            this.input.skip(j);
        }
        this.pos = j;
    }
}
