/*
 * Binds an XdListHorizontal inside a cell: each bind sets it up with the provider, reloads its
 * data and installs a touch listener that decides whether the horizontal list or the enclosing
 * scrollable parent owns a gesture. The listener only steers parent interception and always
 * returns false, so the list still handles every event itself.
 */
package pl.wp.tools.components.elements;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IListDataProvider;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.XdListHorizontal;

public class CellElementListHorizontal extends ACellElement {
    public IListDataProvider dataProvider;
    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemLongClickListener itemLongClickListener;

    /**
     * Creates new instance of element wrapping `XdListHorizontal`
     *
     * @param listElementId View R#id
     * @param dataProvider Data provider
     * @param itemClickListener OnItemClickListener of XdListHorizontal
     * @param itemLongClickListener OnItemLongClickListener of XdListHorizontal
     */
    public CellElementListHorizontal(int listElementId, IListDataProvider dataProvider, AdapterView.OnItemClickListener itemClickListener, AdapterView.OnItemLongClickListener itemLongClickListener) {
        super(listElementId);
        this.dataProvider = dataProvider;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public View bindElement(View parentView, AXdViewHolder holder, IRefreshable refreshable) {
        XdListHorizontal l;
        try {
            l = (XdListHorizontal) findElement(parentView, holder, resId);
            // The inflater comes from the parent view's context; setUp and reloadData run on every
            // bind, including rebinds of recycled views.
            l.setUp(LayoutInflater.from(parentView.getContext()), dataProvider);
            l.reloadData();
            l.setOnTouchListener(new View.OnTouchListener() {
                // Touch-down point and whether the current gesture is settled; reset on down and
                // on up.
                public float downX = 0;
                public float downY = 0;
                public boolean draged = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final XdListHorizontal list = (XdListHorizontal) v;
                    if (list.getChildCount() == 0) {
                        return false;
                    }
                    // Total width of the attached children; if it is no wider than the list, there
                    // is nothing to scroll sideways.
                    int overall = 0;
                    for (int i = 0; i < list.getChildCount(); i++) {
                        overall += list.getChildAt(i).getWidth();
                    }
                    final int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            draged = false;
                            downX = event.getX();
                            downY = event.getY();
                            // Blocks the parent from intercepting at first, so a vertical parent
                            // cannot take the gesture before its direction is known.
                            list.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Thresholds are in pixels. Example: down at (100,100), then a move to
                            // (150,110) gives dx 50, past 40, so the gesture is marked horizontal
                            // and the parent stays blocked; a later move to (150,200) changes
                            // nothing because it is already marked. Vertical travel over 60 first
                            // instead releases the parent.
                            if (Math.abs(event.getY() - downY) > 60 && !draged) {
                                draged = true;
                                list.getParent().requestDisallowInterceptTouchEvent(false);
                            } else if (overall <= list.getWidth()) {
                                draged = true;
                                list.getParent().requestDisallowInterceptTouchEvent(false);
                            } else if (Math.abs(event.getX() - downX) > 40 && !draged) {
                                draged = true;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Lifting the finger resets the state and returns interception to the
                            // parent.
                            draged = false;
                            list.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    return false;
                }
            });
        } catch (ClassCastException ex) {
            ScriptoriumExtensions.logThrowable(ex, "ICellElement");
            return null;
        }
        // Null listeners are skipped, leaving any set on the list earlier.
        if (itemClickListener != null) {
            l.setOnItemClickListener(itemClickListener);
        }
        if (itemLongClickListener != null) {
            l.setOnItemLongClickListener(itemLongClickListener);
        }
        return l;
    }
}
