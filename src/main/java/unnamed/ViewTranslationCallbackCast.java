/*
 * Casts an object to ViewTranslationCallback; mismatches throw ClassCastException, null passes
 * through.
 */
package unnamed;

import android.view.translation.ViewTranslationCallback;

public abstract class ViewTranslationCallbackCast {
    public static ViewTranslationCallback cast(Object callback) {
        return (ViewTranslationCallback) callback;
    }
}
