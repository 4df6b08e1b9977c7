/*
 * A TextView that adjusts its line spacing once, the first time it attaches to a window. When a
 * non-default multiplier or extra spacing is set, it scales the multiplier by textSize divided by
 * the paint's font spacing. For example, with multiplier 1.5, text size 40 and font spacing 47,
 * the result is about 1.277. lineHeightFixed stops re-attaching from compounding the scaling.
 */
package pl.wp.pocztao2.ui.customcomponents.textcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewFixedLineHeight extends TextView {

    public boolean lineHeightFixed = false;

    public TextViewFixedLineHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixedLineHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!lineHeightFixed) {
            lineHeightFixed = true;
            float lineSpacingMultiplier = getLineSpacingMultiplier();
            float multiplier = lineSpacingMultiplier;
            float textSize = getTextSize();
            float fontSpacing = getPaint().getFontSpacing();

            // A multiplier within 1e-7 of 1 with zero extra spacing is left unchanged.
            if (Math.abs(lineSpacingMultiplier - 1f) > 0.0000001 || getLineSpacingExtra() != 0f) {
                multiplier = lineSpacingMultiplier * textSize / fontSpacing;
            }

            setLineSpacing(getLineSpacingExtra(), multiplier);
        }
    }
}
