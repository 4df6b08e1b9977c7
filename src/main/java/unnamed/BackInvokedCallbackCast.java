/*
 * Casts any object to OnBackInvokedCallback; a mismatch throws ClassCastException, while null
 * passes through.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public abstract class BackInvokedCallbackCast {
    public static OnBackInvokedCallback cast(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
