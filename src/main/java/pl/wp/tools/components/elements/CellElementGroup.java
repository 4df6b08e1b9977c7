/*
 * Binds a container view: applies an optional background and listeners, then renders child
 * elements inside it while the group is visible.
 */
package pl.wp.tools.components.elements;

import android.view.View;

import java.util.ArrayList;

import pl.wp.scriptorium.Scriptorium;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;

public class CellElementGroup extends ACellElement {
    public ArrayList<ACellElement> children = new ArrayList<>();
    /**
     * 0 means no change; the same holds for backgroundColor, so a fully transparent color cannot
     * be set through it.
     */
    public int backgroundResId = 0;
    public int backgroundColor = 0;
    public View.OnTouchListener touchListener;
    public View.OnClickListener clickListener = null;
    public View.OnLongClickListener longClickListener = null;

    public CellElementGroup(int id) {
        super(id);
    }

    public CellElementGroup(int id, int visibility) {
        super(id);
        this.setVisibility(visibility);
    }

    @Override
    public View bindElement(View parentView, AXdViewHolder holder, IRefreshable refreshable) {
        final View view = findElement(parentView, holder, resId);
        if (view == null) {
            Scriptorium.logDebug("ICellElement", "Missing element! View expected for element R.id." + Integer.toHexString(resId));
            return null;
        }
        if (backgroundResId != 0) {
            view.setBackgroundResource(backgroundResId);
        }
        // Applied after the resource, so when both are set the color replaces it.
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        // A null listener is skipped, so a recycled view keeps whatever listener it already had.
        if (this.touchListener != null) {
            view.setOnTouchListener(touchListener);
        }
        if (this.clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        if (this.longClickListener != null) {
            view.setOnLongClickListener(longClickListener);
        }
        // Hidden groups skip their children. Children render with no holder, so each one is found
        // by findViewById under this view on every bind.
        if (getVisibility() == View.VISIBLE) {
            for (ACellElement e : children) {
                e.render(view, refreshable);
            }
        }
        return view;
    }

    /**
     * Returns this for chaining.
     */
    public CellElementGroup setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CellElementGroup setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }
}
