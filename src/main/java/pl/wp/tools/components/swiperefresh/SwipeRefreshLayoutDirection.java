package pl.wp.tools.components.swiperefresh;

/**
 * The edge that a refresh is pulled from.
 */
public enum SwipeRefreshLayoutDirection {
    TOP
}
