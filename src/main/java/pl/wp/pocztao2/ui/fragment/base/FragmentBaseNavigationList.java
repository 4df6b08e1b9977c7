/*
 * Builds a list screen from a fixed layout that holds a navigation slot and a fragment area, where
 * an XdList sits inside a pull-to-refresh layout. A pull calls refreshData(true, true). Subclasses
 * decide whether pulling is enabled and receive the finished list in onListReady. The spinner is
 * switched on and off through posted calls, so each change runs on the refresh layout's message
 * queue.
 */
package pl.wp.pocztao2.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.tools.components.IListDataProvider;
import pl.wp.tools.components.XdList;
import pl.wp.tools.components.swiperefresh.SwipeRefreshLayout;
import pl.wp.tools.components.swiperefresh.SwipeRefreshLayoutDirection;

public abstract class FragmentBaseNavigationList extends FragmentBaseNavigation implements IListDataProvider, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    public XdList list;
    public SwipeRefreshLayout refreshLayout;
    public Connection connection;

    @Override
    public int getNavigationType() {
        return 0;
    }

    @Override
    public void onRefresh(SwipeRefreshLayoutDirection direction) {
        refreshData(true, true);
    }

    /**
     * Does not call super.onCreateView, so the layout comes from the fixed
     * fragment_base_navigation resource and not from getLayoutId. The list is put inside the
     * refresh layout before that layout is attached to the parent, and onListReady runs only once
     * both are in place. The content callbacks then run in created, then laid-out order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_navigation, container, false);
        setNavigationContainer((FrameLayout) view.findViewById(R.id.fragment_base_container_navigation_component));

        ViewGroup parent = view.findViewById(R.id.fragment_base_container_fragment);
        refreshLayout = new SwipeRefreshLayout(getHostActivity());
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(isRefreshEnabled());
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getHostActivity(), R.color.primary50));
        refreshLayout.setProgressBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.white));

        list = new XdList(getHostActivity(), inflater, this);
        list.setId(R.id.xd_list_id);
        list.setDividerHeight(0);
        refreshLayout.addView(list);
        list.setOnItemClickListener(this);
        parent.addView(refreshLayout);

        onListReady(list);

        // A null navigation component leaves the navigation container with no children.
        if (getNavigationComponent() != null) {
            getNavigationContainer().addView(getNavigationComponent());
        } else {
            getNavigationContainer().removeAllViews();
        }

        onContentViewCreated(view);
        onContentViewLaidOut(view);
        return view;
    }

    /**
     * Does nothing until onCreateView has built the refresh layout, or while the connection
     * reports it is offline. The connection field must be set before this is called.
     */
    public void startRefreshing() {
        if (refreshLayout == null || !connection.isConnected()) {
            return;
        }
        refreshLayout.post(this::showRefreshing);
    }

    public final void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.post(this::hideRefreshing);
    }

    public final void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public abstract boolean isRefreshEnabled();

    public abstract void onListReady(XdList list);

    public void reloadData() {
        if (list == null) {
            return;
        }
        list.reload();
    }
}
