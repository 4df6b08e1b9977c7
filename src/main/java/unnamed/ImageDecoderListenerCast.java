/*
 * Casts an object to ImageDecoder.OnHeaderDecodedListener; a mismatch throws ClassCastException,
 * null passes through.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderListenerCast {
    public static ImageDecoder.OnHeaderDecodedListener cast(Object listener) {
        return (ImageDecoder.OnHeaderDecodedListener) listener;
    }
}
