/*
 * Creates a StyleSpan from a text style and a font weight adjustment.
 */
package unnamed;

import android.text.style.StyleSpan;

public abstract class StyleSpanFactory {
    public static StyleSpan createStyleSpan(int style, int fontWeightAdjustment) {
        return new StyleSpan(style, fontWeightAdjustment);
    }
}
