/*
 * Releases one resource of several kinds, picking the release call by runtime type, and rethrows
 * any failure unchanged.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public abstract class ResourceCloser {
    public static void close(Object obj) {
        try {
            // Branches are tested in order, so an object matching several types takes the first
            // matching branch.
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else if (obj instanceof ExecutorService) {
                // Executors are shut down and awaited through ExecutorShutdowns rather than
                // closed.
                ExecutorShutdowns.shutdown((ExecutorService) obj);
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
            } else if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                // Unsupported types, null included, end in IllegalArgumentException.
                IllegalArgumentThrower.fail(obj);
            }
        } catch (Throwable th) {
            // Writing throw here tells the compiler the path ends, though rethrow never returns
            // normally.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
