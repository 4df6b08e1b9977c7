/*
 * Binds a TextView: applies an optional color, pixel size and line limit, sets plain or spanned
 * text while visible, and sets the visibility of a secondary view when one is configured.
 */
package pl.wp.tools.components.elements;

import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import pl.wp.scriptorium.Scriptorium;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;

public class CellElementText extends ACellElement {
    public String text;
    public Spanned spannedText;
    /**
     * The color resource, textSize and maxLines are each applied only when above 0, so the
     * defaults leave the layout's values.
     */
    public int textColorResId = 0;
    public float textSize = 0;
    public int maxLines;

    /**
     * Defines element that may contain a TextView
     *
     * @param resId TextView R#id
     * @param text String that will be displayed in TextView
     */
    public CellElementText(int resId, String text) {
        super(resId);
        this.spannedText = null;
        this.text = text;
    }

    /**
     * Defines element that may contain a TextView
     *
     * @param resId TextView R#id
     * @param spannedText Spanned that will be displayed in TextView
     */
    public CellElementText(int resId, Spanned spannedText) {
        super(resId);
        this.text = null;
        this.spannedText = spannedText;
    }

    @Override
    public View bindElement(View parentView, AXdViewHolder holder, IRefreshable refreshable) {
        TextView t;
        try {
            // A view of a different class logs and returns null; so does a missing one.
            t = (TextView) findElement(parentView, holder, resId);
        } catch (ClassCastException ex) {
            ScriptoriumExtensions.logThrowable(ex, "ICellElement");
            return null;
        }
        if (t == null) {
            Scriptorium.logDebug("ICellElement", "Missing element! TextView expected for element R.id.=" + Integer.toHexString(resId));
            return null;
        }
        if (textColorResId > 0) {
            t.setTextColor(parentView.getResources().getColor(textColorResId));
        }
        if (textSize > 0) {
            // The size is taken as raw pixels, not scaled pixels.
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (maxLines > 0) {
            t.setMaxLines(maxLines);
        }
        // A hidden element keeps its old text, but renderWithHolder hides the view afterwards.
        // Spanned text is set last, so it wins if both fields are set.
        if (getVisibility() == View.VISIBLE) {
            if (text != null) {
                t.setText(text);
            }
            if (spannedText != null) {
                t.setText(spannedText);
            }
        }

        // The secondary view takes getSecondaryVisibility, independently of the main view's
        // visibility.
        View secondaryView = findElement(parentView, holder, secondaryResId);
        if (secondaryResId != 0 && secondaryView != null) {
            secondaryView.setVisibility(getSecondaryVisibility());
        }

        return t;
    }
}
