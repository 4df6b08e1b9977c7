package pl.wp.tools.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;

/**
 * Vertical list of the cells that the provider supplies, shown through an XdUniversalAdapter.
 */
public class XdList extends ListView implements IRefreshable {

    public final XdUniversalAdapter universalAdapter;

    public XdList(Context context, LayoutInflater inflater, IListDataProvider dataProvider) {
        super(context);
        universalAdapter = new XdUniversalAdapter(inflater, dataProvider, this);
        setAdapter(universalAdapter);
    }

    /**
     * Reads the provider again and redraws the rows.
     */
    public void reload() {
        universalAdapter.reload();
        universalAdapter.notifyDataSetChanged();
    }
}
