/*
 * Shows every cell of an XdUniversalAdapter as a child in one row, scrolled by dragging. The
 * adapter's dataSetObserver runs populate on each data change, which replaces all children.
 * onLayout places the children edge to edge, shifted left by scrollOffset, and records
 * contentWidth. scrollBy uses contentWidth to clamp drags from the gesture detector, and taps
 * become item clicks through positionAt. setUp or setAdapter must come before reloadData, since
 * universalAdapter is null until then.
 */
package pl.wp.tools.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * List that lays its cells out in one row, left to right, and scrolls sideways. Every cell of the
 * adapter is a child, so the children's widths add up to the row's width.
 */
public class XdListHorizontal extends AdapterView<ListAdapter> implements IRefreshable {

    public XdUniversalAdapter universalAdapter;
    /**
     * Pixels the row is shifted left, clamped by scrollBy; setAdapter resets it to 0.
     */
    public int scrollOffset = 0;
    /**
     * Padding plus all child widths, set in each onLayout; 0 before the first layout.
     */
    public int contentWidth = 0;

    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public final GestureDetector gestureDetector;

    public XdListHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector go on to report the drag or tap that
                // follows.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so dragging left is positive
                // and reveals later cells.
                scrollBy((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                final int position = positionAt(e.getX());
                // A tap between or past the cells gives INVALID_POSITION and is not consumed. The
                // child index equals the adapter position because populate adds the cells in
                // order.
                return position >= 0 && performItemClick(getChildAt(position), position, universalAdapter.getItemId(position));
            }

            @Override
            public void onLongPress(MotionEvent e) {
                final int position = positionAt(e.getX());
                if (position >= 0 && getOnItemLongClickListener() != null) {
                    getOnItemLongClickListener().onItemLongClick(XdListHorizontal.this, getChildAt(position), position, universalAdapter.getItemId(position));
                }
            }
        });
    }

    public void setUp(LayoutInflater inflater, IListDataProvider dataProvider) {
        setAdapter(new XdUniversalAdapter(inflater, dataProvider, this));
    }

    /**
     * Reads the provider again and rebuilds the row.
     */
    public void reloadData() {
        universalAdapter.reload();
        universalAdapter.notifyDataSetChanged();
    }

    @Override
    public ListAdapter getAdapter() {
        return universalAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (universalAdapter != null) {
            universalAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        universalAdapter = (XdUniversalAdapter) adapter;
        universalAdapter.registerDataSetObserver(dataSetObserver);
        scrollOffset = 0;
        populate();
    }

    public final void populate() {
        // The layout variants skip a layout request per child; the requestLayout below covers them
        // all.
        removeAllViewsInLayout();
        for (int i = 0; i < universalAdapter.getCount(); i++) {
            View child = universalAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed width is applied exactly. WRAP_CONTENT or MATCH_PARENT, both negative, lets
            // the child take its natural width.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width follows the parent's spec, not the content. Height is the tallest child plus
        // vertical padding: children of 40 and 56 with padding 4 and 4 give 64.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Adds back the offset so the value does not depend on scrolling: padding 8 and 8, widths
        // 100 and 200 and offset 50 give left 258 and contentWidth 316.
        contentWidth = left + scrollOffset + getPaddingRight();
    }

    /**
     * Moves the row by dx pixels, never past its first or last cell.
     */
    public void scrollBy(int dx) {
        // With contentWidth 1000, width 400, offset 550 and dx 100, this gives min(650, 600) =
        // 600. Content narrower than the view makes the upper bound negative, so the offset stays
        // 0.
        int offset = Math.max(0, Math.min(scrollOffset + dx, contentWidth - getWidth()));
        if (offset != scrollOffset) {
            scrollOffset = offset;
            requestLayout();
        }
    }

    public int positionAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
