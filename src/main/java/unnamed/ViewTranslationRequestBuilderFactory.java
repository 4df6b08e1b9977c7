/*
 * Starts a ViewTranslationRequest.Builder keyed by an autofill id and a virtual child id, both
 * passed straight to the constructor.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public abstract class ViewTranslationRequestBuilderFactory {
    public static ViewTranslationRequest.Builder createBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
