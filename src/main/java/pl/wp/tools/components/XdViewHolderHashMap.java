/*
 * Holds a view's type for the adapter's reuse check and caches child views by resource id, so
 * repeated binds skip findViewById.
 */
package pl.wp.tools.components;

import android.view.View;

import java.util.HashMap;

public class XdViewHolderHashMap extends AXdViewHolder {

    public HashMap<Integer, View> views = new HashMap<>();

    public XdViewHolderHashMap(int type) {
        this.type = type;
    }

    @Override
    public View getView(int resourceId) {
        return views.get(resourceId);
    }

    @Override
    public void putView(View view, int resourceId) {
        views.put(resourceId, view);
    }
}
