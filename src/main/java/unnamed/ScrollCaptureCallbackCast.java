/*
 * Casts an object to ScrollCaptureCallback; mismatches throw ClassCastException, null passes
 * through.
 */
package unnamed;

import android.view.ScrollCaptureCallback;

public abstract class ScrollCaptureCallbackCast {
    public static ScrollCaptureCallback cast(Object callback) {
        return (ScrollCaptureCallback) callback;
    }
}
