package pl.wp.pocztao2.ui.customcomponents.toolbar.messagelist;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;

import androidx.appcompat.widget.Toolbar;

import java.util.Dictionary;
import java.util.Hashtable;

import pl.wp.pocztao2.ui.activity.message.ActivityMessageList;
import pl.wp.pocztao2.ui.customcomponents.toolbar.ToolbarHelperBase;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * Utility class that helps setup custom {@link Toolbar}
 * for {@link pl.wp.pocztao2.ui.activity.message.ActivityMessageList}
 * and takes care of hiding the toolbar while the list scrolls down and showing it while the list scrolls up.
 * {@link ToolbarMessageListHelper} receives activity and toolbar objects.
 */

public class ToolbarMessageListHelper extends ToolbarHelperBase {

    /**
     * List whose scroll drives the toolbar. It is non-null once setListView has returned.
     */
    public AbsListView listView;

    public boolean listObjectSet = false;

    public boolean toolbarHidden = false;

    public int lastScrollOffset = 0;

    public Dictionary itemHeights;

    public TimeInterpolator interpolator;

    public ToolbarMessageListHelper() {
        super();
        interpolator = new DecelerateInterpolator();
    }

    /**
     * Setup toolbar.
     * It sets the toolbar as the activity's action bar, turns off the action bar's
     * display options, styles the toolbar and makes its navigation button go back.
     *
     * @param toolbar  Toolbar object.
     * @param activity ActivityMessageList object.
     */
    public void setupToolbar(Toolbar toolbar, final ActivityMessageList activity) {
        if (toolbar == null || activity == null) {
            throw new IllegalArgumentException(
                    "Method parameters can't be null!");
        }
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        UtilsUI.setupToolbarStyle(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //noinspection ConstantConditions
                activity.onBackPressed();
            }
        });
        setToolbar(toolbar);
    }

    /**
     * Setup ListView object which allows to observe scrolls.
     * Object is needed to hide and show toolbar when needed.
     *
     * @param listView ListView object for ActivityMessageList.
     */
    public void setListView(AbsListView listView) {
        // Calls the base check directly, because this class's override would throw while
        // listObjectSet is still false.
        super.checkListObjectSet();
        if (listView == null) {
            throw new IllegalArgumentException(
                    "Method parameters can't be null!");
        }
        listObjectSet = true;
        this.listView = listView;
        // Each call starts a new height cache, so row heights recorded for an earlier list are
        // discarded.
        itemHeights = new Hashtable();
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The reference offset is moved to the current position only when scrolling stops,
                // so the thresholds count movement since the last idle moment or the last toggle.
                if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
                    ToolbarMessageListHelper helper = ToolbarMessageListHelper.this;
                    setLastScrollOffset(helper, getScrollOffset(helper));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                updateToolbarOnScroll(ToolbarMessageListHelper.this);
            }
        });
    }

    /**
     * Utility method which calculates offset scroll position
     * of {@link #listView}.
     *
     * @return Scrolling position offset
     */
    public final int computeScrollOffset() {
        // Only the first visible child is measured. An empty or not yet laid out list gives an
        // offset of 0.
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        // A partly scrolled-off first row has a negative or zero top, so negating it gives the
        // pixels of that row already hidden.
        int scrolledY = -c.getTop();
        // Row heights are cached by adapter position so rows that have scrolled away can still be
        // summed. A row never seen as first visible counts as 0. Example: rows 0 and 1 cached at
        // 100 px, first visible position 2 with top -30, so the offset is 30 + 200 = 230.
        itemHeights.put(firstVisiblePosition, c.getHeight());
        for (int i = 0; i < firstVisiblePosition; ++i) {
            if (itemHeights.get(i) != null) {
                scrolledY += (int) itemHeights.get(i);
            }
        }
        return scrolledY;
    }

    /**
     * Method hides or shows custom toolbar
     * on scrolling down or up.
     */
    public final void updateToolbarVisibility() {
        // Outside the try block, so a missing setListView call throws to the caller instead of
        // only being logged.
        checkListObjectSet();
        try {
            // The threshold is half the toolbar height. With a 56 px toolbar, the list must move
            // more than 28 px past the reference offset before the toolbar toggles.
            int maxLineStep = toolbar.getHeight();
            int halfMaxLineStep = maxLineStep / 2;
            int currentScrollOffset = computeScrollOffset();
            // Hides only if the toolbar is not hidden yet, then rebases the reference so showing
            // it again needs a fresh upward move. Showing also happens near the very top (offset
            // below 2) without a full half-height move.
            if (currentScrollOffset - lastScrollOffset > halfMaxLineStep && !toolbarHidden) {
                toolbar.animate().translationY(-maxLineStep)
                        .setInterpolator(interpolator)
                        .start();
                toolbarHidden = true;
                lastScrollOffset = currentScrollOffset;
            } else if ((lastScrollOffset - currentScrollOffset > halfMaxLineStep ||
                    currentScrollOffset < 2) && toolbarHidden) {
                toolbar.animate().translationY(0)
                        .setInterpolator(interpolator)
                        .start();
                toolbarHidden = false;
                lastScrollOffset = currentScrollOffset;
            }
        } catch (Exception ex) {
            // Any exception from measuring or animating is logged and swallowed, so it does not
            // propagate out of the scroll callback.
            ScriptoriumExtensions.logThrowableWithTag(ex, this);
        }
    }

    public static void setLastScrollOffset(ToolbarMessageListHelper helper, int lastScrollOffset) {
        helper.lastScrollOffset = lastScrollOffset;
    }

    public static int getScrollOffset(ToolbarMessageListHelper helper) {
        return helper.computeScrollOffset();
    }

    public static void updateToolbarOnScroll(ToolbarMessageListHelper helper) {
        helper.updateToolbarVisibility();
    }

    @Override
    public void checkListObjectSet() {
        super.checkListObjectSet();
        // Requires setListView to have run. The message says setListObject, but in this class the
        // flag is set by setListView.
        if (!listObjectSet) {
            throw new IllegalStateException(
                    "setListObject() method wasn't called! Call first setListObject()!");
        }
    }
}
