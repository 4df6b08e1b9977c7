/*
 * Feeds a list view from cells that each create and bind their own view. reload takes the
 * provider's cells and rebuilds typeIndexes, which turns each distinct cell type into a dense slot
 * for getItemViewType and getViewTypeCount. getView builds a view through the cell unless a
 * recycled view of the same type is offered, in which case the cell rebinds that view.
 */
package pl.wp.tools.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.cells.IXdCell;

/**
 * Adapter that uses every cell as data and view.
 *
 */
public class XdUniversalAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final IListDataProvider dataProvider;
    public final IRefreshable refreshable;
    public final int defaultType = -1;
    public HashMap<Integer, Integer> typeIndexes = new HashMap<>();
    public ArrayList<IXdCell> cells = new ArrayList<>();

    public XdUniversalAdapter(LayoutInflater inflater, IListDataProvider dataProvider, IRefreshable refreshable) {
        this.inflater = inflater;
        this.dataProvider = dataProvider;
        this.refreshable = refreshable;
    }

    /**
     * Slots follow first appearance: cell types A, B, A, C give A slot 0, B slot 1 and C slot 2.
     * Run it whenever the set of cells changes.
     */
    public final void buildTypeIndexes() {
        typeIndexes.clear();
        for (IXdCell c : cells) {
            final Integer type = c.getType();
            if (!typeIndexes.containsKey(type)) {
                typeIndexes.put(type, typeIndexes.size());
            }
        }
        typeIndexes = typeIndexes;
    }

    public synchronized void reload() {
        // A new list holds the provider's cells, so later additions or removals in the provider's
        // list do not reach cells; observers are not notified here.
        cells = new ArrayList<>(dataProvider.getData());
        buildTypeIndexes();
    }

    /**
     * Exchanges two rows, as a drag in XdListTouch does; the caller redraws the list.
     */
    public void swapItems(int first, int second) {
        Collections.swap(cells, first, second);
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int i) {
        if (i < cells.size()) {
            return cells.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        if (i >= 0 && i < cells.size()) {
            return cells.get(i).hashCode();
        } else {
            return -1;
        }
    }

    @Override
    public int getViewTypeCount() {
        final int size = typeIndexes.size();
        // A list view needs at least one view type, so an empty adapter still reports 1.
        if (size < 1) {
            return 1;
        } else {
            return size;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Integer typeId;
        try {
            typeId = typeIndexes.get(cells.get(position).getType());
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowable(e, this);
            return 0;
        }
        // A failed lookup or a type missing from typeIndexes falls back to slot 0.
        return typeId != null ? typeId : 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IXdCell cell = cells.get(position);
        // A recycled view of another type is replaced. The holder is attached only after
        // createView returns, so that first bind finds views directly, and later rebinds reuse the
        // holder's cached lookups.
        if (convertView == null || ((AXdViewHolder) convertView.getTag()).getType() != cell.getType()) {
            convertView = cell.createView(inflater, refreshable, parent);
            convertView.setTag(new XdViewHolderHashMap(cell.getType()));
        } else {
            cell.bindView(convertView, inflater, refreshable);
        }
        return convertView;
    }
}
