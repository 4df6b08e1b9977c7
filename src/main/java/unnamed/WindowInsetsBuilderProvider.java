/*
 * Starts an empty WindowInsets.Builder with no source insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderProvider {
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }
}
