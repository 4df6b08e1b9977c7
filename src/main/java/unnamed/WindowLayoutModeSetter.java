/*
 * Assigns the given display cutout mode directly to the layout params' field.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowLayoutModeSetter {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
