/*
 * Binds an ImageButton: sets an optional image and the click listener given at construction.
 */
package pl.wp.tools.components.elements;

import android.view.View;
import android.widget.ImageButton;

import pl.wp.scriptorium.Scriptorium;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;

public class CellElementImageButton extends ACellElement {
    public final View.OnClickListener clickListener;
    /**
     * Only values above 0 are applied; the default 0 leaves the layout's image.
     */
    public int imageResId;

    /**
     * Creates new instance of element that wraps ImageButton
     *
     * @param elementId     View R#id
     * @param clickListener OnClickListener of View
     */
    public CellElementImageButton(int elementId, View.OnClickListener clickListener) {
        super(elementId);
        this.clickListener = clickListener;
    }

    @Override
    public View bindElement(View parentView, AXdViewHolder holder, IRefreshable refreshable) {
        ImageButton button;
        // A view of another class under resId is logged and yields null, as does a missing view.
        try {
            button = (ImageButton) findElement(parentView, holder, resId);
        } catch (ClassCastException ex) {
            ScriptoriumExtensions.logThrowable(ex, "ICellElement");
            return null;
        }
        if (button == null) {
            Scriptorium.logDebug("ICellElement", "Missing element! ImageButton expected for element R.id." + Integer.toHexString(resId));
            return null;
        }
        if (imageResId > 0) button.setImageResource(imageResId);
        // Set on every bind, even when null, so a recycled button drops an earlier listener.
        button.setOnClickListener(clickListener);
        return button;
    }
}
