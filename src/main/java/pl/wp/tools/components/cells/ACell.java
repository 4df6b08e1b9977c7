/*
 * Base cell that keeps one data object and an ordered list of elements; binding renders each
 * element in turn into the view, using the holder in the view's tag.
 */
package pl.wp.tools.components.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.elements.ACellElement;

public abstract class ACell implements IXdCell {
    /**
     * Simple class name of the concrete subclass.
     */
    public final String typeName = getClass().getSimpleName();
    public Object data;
    public ArrayList<ACellElement> elements = new ArrayList<>();

    @Override
    public Object getData2() {
        return data;
    }

    @Override
    public View bindView(View convertView, LayoutInflater inflater, IRefreshable refreshable) {
        final AXdViewHolder holder = (AXdViewHolder) convertView.getTag();
        for (ACellElement e : elements) {
            e.renderWithHolder(convertView, holder, refreshable);
        }
        return convertView;
    }

    @Override
    public View createView(LayoutInflater inflater, IRefreshable refreshable, ViewGroup parent) {
        // getType doubles as the layout resource id to inflate, so subclasses must return a layout
        // id.
        View v = inflater.inflate(this.getType(), parent, false);
        bindView(v, inflater, refreshable);
        return v;
    }

    /**
     * Returns this so calls can chain, as setData does.
     */
    public ACell addElements(ACellElement... elements) {
        this.elements.addAll(Arrays.asList(elements));
        return this;
    }

    public ACell setData(Object data) {
        this.data = data;
        return this;
    }

}
