package pl.wp.tools.components;

import android.view.View;

/**
 * Row tag kept by XdUniversalAdapter: the cell type the row was made for and its cached child views.
 */
public abstract class AXdViewHolder {
    public int type;

    public int getType() {
        return type;
    }

    public abstract View getView(int resourceId);

    public abstract void putView(View view, int resourceId);
}
