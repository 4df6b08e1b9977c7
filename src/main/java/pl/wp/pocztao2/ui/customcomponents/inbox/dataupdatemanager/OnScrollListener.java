/*
 * Watches the attached RecyclerView's scrolling for the inbox listing. Callbacks record the
 * direction, the last visible row and the item count, and asks the controller for the next page
 * once a downward scroll comes near the end. Also reports up and down scrolling to the fragment
 * whenever the first visible row changes, or when the first row is pulled down by more than 24dp.
 * A scroll the controller marked as programmatic through its auto-load pause flag is swallowed
 * once.
 */
package pl.wp.pocztao2.ui.customcomponents.inbox.dataupdatemanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.extensions.view.RecyclerViewExtensionsKt;
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox;
import pl.wp.pocztao2.utils.UtilsUI;

public class OnScrollListener extends RecyclerView.OnScrollListener {

    public int lastFirstPosition = 0;
    public int lastAnchorOffset = 0;
    public final ListingUpdateController controller;
    public final FragmentMainInbox fragment;
    public final RecyclerView recyclerView;
    /**
     * 24dp converted to pixels for the fragment's activity.
     */
    public final int thresholdPx;
    public boolean scrollingDown;
    public boolean settled;
    public boolean scrolledDown;
    public int lastVisiblePosition;
    public int totalItemCount;

    public OnScrollListener(FragmentMainInbox fragment, ListingUpdateController controller, RecyclerView recyclerView) {
        this.controller = controller;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        thresholdPx = UtilsUI.dpToPx(fragment.getActivity(), 24);
    }

    public final int getFirstChildTop() {
        View firstChild = recyclerView.getChildAt(0);
        return firstChild != null ? firstChild.getTop() : 0;
    }

    public final Boolean isZeroDelta(int dx, int dy) {
        return dx == 0 && dy == 0;
    }

    public final synchronized void checkAndLoadMore() {
        // Flags are reset before loading, so one gesture triggers one page request.
        if (isNearEnd()) {
            resetScrollFlags();
            controller.loadNextPage();
        }
    }

    public final void resetScrollFlags() {
        scrolledDown = settled = false;
    }

    public final boolean isNearEnd() {
        int endOffset = 12;
        // Counts a scroll in progress, or one that settled after moving down. Example: with 50
        // items, rows past 38 trigger loading.
        boolean userIsScrolling = scrollingDown || (settled && scrolledDown);
        return userIsScrolling && lastVisiblePosition > totalItemCount - endOffset;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollingDown = false;
            settled = true;
            lastAnchorOffset = getFirstChildTop();
        }
        // checkAndLoadMore is skipped while current label 6 is shown.
        if (ApplicationPoczta.getInstance().getCurrentLabel() != 6) {
            checkAndLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Zero-delta callbacks carry no direction and are ignored.
        if (isZeroDelta(dx, dy)) {
            return;
        }

        boolean wasScrollingDown = scrollingDown;
        if (dy > 0) {
            scrollingDown = true;
        } else if (dy < 0) {
            scrollingDown = false;
        }
        scrolledDown = scrollingDown;

        // Requests a page the moment the direction flips to downward, unless the listing has
        // already ended.
        if (scrolledDown && wasScrollingDown != scrolledDown && !controller.isEndOfListing()) {
            checkAndLoadMore();
        }
        lastVisiblePosition = RecyclerViewExtensionsKt.getLastVisiblePosition(this.recyclerView);
        totalItemCount = RecyclerViewExtensionsKt.getItemCount(recyclerView);

        // Position tracking applies only to callbacks from the attached view.
        if (recyclerView.getId() == this.recyclerView.getId()) {
            int anchorOffset = getFirstChildTop();
            int firstPosition = RecyclerViewExtensionsKt.getFirstVisiblePosition(this.recyclerView);

            if (!controller.isAutoLoadPaused()) {
                if (firstPosition > lastFirstPosition) {
                    fragment.onScrollDown();
                } else if (firstPosition < lastFirstPosition) {
                    fragment.onScrollUp();
                } else if (anchorOffset - lastAnchorOffset > thresholdPx) {
                    fragment.onScrollUp();
                }
            } else {
                // Swallows this one callback after a programmatic restore, then resumes normal
                // reporting.
                controller.setAutoLoadPaused(false);
            }

            // The anchor offset is updated only when the first visible row changes, so small pulls
            // add up against the 24dp threshold.
            if (firstPosition != lastFirstPosition) {
                controller.updateScrollAnchor();
                lastAnchorOffset = anchorOffset;
            }

            lastFirstPosition = firstPosition;
        }
    }
}
