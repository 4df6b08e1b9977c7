package pl.wp.tools.components.swiperefresh;

import android.content.Context;

/**
 * Pull-to-refresh layout that tells its listener the edge the refresh was pulled from.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipeRefreshLayoutDirection direction);
    }

    public SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.TOP;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(direction));
    }

    /**
     * Takes a colour value, as the callers pass, not a colour resource.
     */
    @Override
    public void setProgressBackgroundColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }
}
