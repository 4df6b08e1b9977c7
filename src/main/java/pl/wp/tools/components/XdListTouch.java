/*
 * A ListView that lets rows be dragged to reorder them. startDrag takes a bitmap snapshot of the
 * touched row, hides the row and draws the snapshot in dispatchDraw. ACTION_MOVE moves the
 * snapshot, checkAndSwap swaps adapter items with whichever neighbour the snapshot crosses, and
 * the list auto-scrolls near its edges. The scroll listener refreshes the neighbour ids and
 * retries swaps as rows move. Lifting the finger animates the snapshot onto its row, or defers
 * that through pendingRelease until scrolling stops. The adapter must be an XdUniversalAdapter,
 * and universalAdapter must refer to it.
 */
package pl.wp.tools.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class XdListTouch
    extends ListView
    implements IRefreshable, AdapterView.OnItemLongClickListener {

  /**
   * Interpolates each edge of the rectangle separately, so the drop-back animation slides the
   * snapshot's bounds to their target.
   */
  public static final TypeEvaluator<Rect> RECT_EVALUATOR = new TypeEvaluator<Rect>() {

    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {

      return new Rect(lerpInt(startValue.left, endValue.left, fraction),
          lerpInt(startValue.top, endValue.top, fraction),
          lerpInt(startValue.right, endValue.right, fraction),
          lerpInt(startValue.bottom, endValue.bottom, fraction));
    }

    public int lerpInt(int a, int b, float fraction) {

      // For example, a 100, b 200 and fraction 0.25 give 125. The cast truncates toward zero.
      return (int) (a + (fraction * (b - a)));
    }
  };

  public interface IElementSwapListner {

    /**
     * Receives the two adapter positions after each data swap.
     */
    void onElementSwapped(int oldPosition, int newPosition);
  }

  public XdUniversalAdapter universalAdapter;
  public IElementSwapListner swapListener;


  public XdListTouch(Context context, AttributeSet attrs, int defStyle) {

    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * The last y of the active pointer in list coordinates, and -1 before any move.
   */
  public int currentY   = -1;
  // Initial down touch coordinates
  public int downY      = -1;
  public int downX      = -1;
  // Offset accumulated by swaps, added to the dragged item's position
  public int scrollOffset = 0;
  // Is the drag operation in progress
  public boolean dragging  = false;
  /**
   * True when the last autoScrollIfNeeded call issued a scroll, which lets the idle callback chain
   * the next step.
   */
  public boolean autoScrolling = false;
  // Scrolling step for auto scrolling
  public int scrollStep   = 0;


  /**
   * The snapshot drawn over the list; dragBounds is where it is now and originalBounds is where
   * its row was when the drag began.
   */
  public BitmapDrawable dragDrawable;
  public Rect           dragBounds;
  public Rect           originalBounds;

  // Neighbors IDs. Used for determining when to swap the views.
  // Updated every time the dragged view's position changes or the list is scrolled.
  public long           aboveItemId    = -1;
  public long           dragItemId     = -1;
  public long           belowItemId    = -1;
  /**
   * -1 means no pointer is tracked, and moves are then ignored.
   */
  public int            activePointerId = -1;
  /**
   * Set when the finger lifted while the list was still scrolling; the drop-back then waits for
   * the idle state.
   */
  public boolean pendingRelease = false;
  public int scrollState    = OnScrollListener.SCROLL_STATE_IDLE;

  // Move the dragged item to a correct location and animate drop-back
  public final void animateDropBack() {

    // Looked up before any state is reset, while dragItemId still names the dragged item.
    final View dragView = findViewForItemId(dragItemId);

    // Nothing to drop back, just reset the drag state
    if (!dragging && !pendingRelease) {
      cancelDrag();
      return;
    }

    // dragging is cleared before the scroll check, so the later call from handleScrollIdle passes
    // the first test only because pendingRelease is set.
    dragging = false;
    pendingRelease = false;
    autoScrolling = false;
    activePointerId = -1;

    if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
      // Have on-scroll handle reset state
      // Otherwise everything will snap back into place even while we're still scrolling
      pendingRelease = true;
      return;
    }

    // The target is the original left edge and the current top of the row holding the dragged
    // item, which may have moved after swaps.
    dragBounds.offsetTo(originalBounds.left, dragView.getTop());
    // A single target value makes the animator read the start from getBounds, and setBounds is
    // called on each frame.
    ObjectAnimator anim = ObjectAnimator.ofObject(dragDrawable, "bounds", RECT_EVALUATOR, dragBounds);
    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

      public void onAnimationUpdate(ValueAnimator animation) {

        // The snapshot is painted in dispatchDraw rather than as a child view, so the list has to
        // be redrawn on each frame.
        invalidate();
      }
    });

    anim.addListener(new AnimatorListenerAdapter() {

      public void onAnimationStart(Animator animation) {

        // Disabling the list stops touches from starting another drag during the drop animation.
        setEnabled(false);
      }

      public void onAnimationEnd(Animator animation) {

        aboveItemId = -1;
        dragItemId = -1;
        belowItemId = -1;

        // The real row is shown again once the snapshot reaches it, and clearing dragDrawable
        // stops dispatchDraw from painting the snapshot.
        dragView.setVisibility(VISIBLE);
        dragDrawable = null;

        setEnabled(true);

        invalidate();
      }
    });

    anim.start();
  }

  // Make sure aboveID and belowID are up to date during scrolling
  public final void updateNeighborIds(final long itemID) {

    // The position comes from the on-screen view, and the neighbours are the adapter items just
    // above and below it.
    final int itemPos = getPositionForItemId(itemID);

    final XdUniversalAdapter adapter = ((XdUniversalAdapter) getAdapter());
    aboveItemId = adapter.getItemId(itemPos - 1);
    belowItemId = adapter.getItemId(itemPos + 1);
  }

  public OnScrollListener scrollListener = new OnScrollListener() {

    // The previous values let the handlers detect changes at either edge of the visible window.
    public int firstVisibleItem;
    public int visibleItemCount;
    public int prevFirstVisibleItem = -1;
    public int prevVisibleItemCount = -1;
    public int scrollStateValue;

    public void handleFirstVisibleChanged() {

      if (this.firstVisibleItem != prevFirstVisibleItem) {
        if (dragging && dragItemId != -1) {
          updateNeighborIds(dragItemId);
          checkAndSwap();
        }
      }
    }

    public void handleLastVisibleChanged() {

      // Compares the end of the window, so first 3 with count 5 gives 8.
      if (this.firstVisibleItem + this.visibleItemCount != prevFirstVisibleItem + prevVisibleItemCount) {
        if (dragging && dragItemId != -1) {
          updateNeighborIds(dragItemId);
          checkAndSwap();
        }
      }
    }

    public final void handleScrollIdle() {

      // Each idle state after an auto-scroll step triggers the next step for as long as the
      // snapshot stays at an edge.
      if (visibleItemCount > 0 && scrollStateValue == SCROLL_STATE_IDLE) {
        if (dragging && autoScrolling) {
          updateAutoScroll();
        }
        else if (pendingRelease) {
          animateDropBack();
        }
      }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

      this.firstVisibleItem = firstVisibleItem;
      this.visibleItemCount = visibleItemCount;
      // The first callback seeds the previous values with the current ones, so it does not count
      // as a change.
      this.prevFirstVisibleItem = prevFirstVisibleItem != -1 ? prevFirstVisibleItem : firstVisibleItem;
      this.prevVisibleItemCount = prevVisibleItemCount == -1 ? this.visibleItemCount : prevVisibleItemCount;

      // Keep neighbor ids and swaps up to date while the list scrolls.
      handleFirstVisibleChanged();
      handleLastVisibleChanged();

      this.prevFirstVisibleItem = this.firstVisibleItem;
      this.prevVisibleItemCount = this.visibleItemCount;
    }

    public void onScrollStateChanged(AbsListView view, int s) {

      scrollStateValue = s;
      // Mirrored to the outer field so animateDropBack can tell whether the list is still
      // scrolling.
      scrollState = s;

      handleScrollIdle();
    }
  };

  @Override
  public void dispatchDraw(Canvas canvas) {

    // Children are drawn first, so the snapshot appears above them.
    super.dispatchDraw(canvas);

    if (dragDrawable != null) {
      dragDrawable.draw(canvas);
    }
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

    startDrag();

    // Returning true consumes the long press, so no item click follows it.
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // The mask drops the pointer index bits, so a pointer going up matches ACTION_POINTER_UP
    // whatever its index.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        downX = (int) event.getX();
        downY = (int) event.getY();
        // The first pointer becomes the tracked one, and later events look it up by id because
        // indices can shift.
        activePointerId = event.getPointerId(0);
        break;
      case MotionEvent.ACTION_UP:
        animateDropBack();
        break;
      case MotionEvent.ACTION_CANCEL:
        cancelDrag();
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // Ignore pointers that aren't the active one
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        // The index lives in the high bits; for example, an action of 0x0106 is ACTION_POINTER_UP
        // for index 1.
        if (event.getPointerId(pointerIndex) == activePointerId) {
          // Treat it like the active finger just went up.
          animateDropBack();
        }
        break;
      default:
        break;
      case MotionEvent.ACTION_MOVE:
        if (activePointerId != -1) {
          int activeIndex = event.findPointerIndex(activePointerId);
          currentY = (int) event.getY(activeIndex);
          // deltaY counts from downY, which checkAndSwap resets at each swap, while scrollOffset
          // holds the distance consumed by earlier swaps. With top 200, offset 0, downY 300 and
          // currentY 340, the snapshot top is 240.
          int deltaY = currentY - downY;

          if (dragging) {
            dragBounds.offsetTo(originalBounds.left, originalBounds.top + deltaY + scrollOffset);
            dragDrawable.setBounds(dragBounds);

            invalidate();
            checkAndSwap();

            // Reset first, then recomputed from the new bounds.
            autoScrolling = false;
            updateAutoScroll();

            // Returning false keeps ListView from scrolling along with the finger while a row is
            // being dragged.
            return false;
          }
        }
        break;
    }

    return super.onTouchEvent(event);
  }

  // Create and return dragged view
  public final BitmapDrawable createDragDrawable(View child) {

    int w = child.getWidth();
    int h = child.getHeight();
    int top = child.getTop();
    int left = child.getLeft();

    Bitmap b;
    b = captureViewBitmap(child);

    BitmapDrawable bd = new BitmapDrawable(getResources(), b);

    // Taken from the child's position in list coordinates at the moment the drag starts.
    originalBounds = new Rect(left, top, left + w, top + h);

    dragBounds = new Rect(originalBounds);
    bd.setBounds(dragBounds);

    return bd;
  }

  public final Bitmap drawViewToBitmap(View view) {
    // The bitmap matches the view's size, and ARGB_8888 keeps transparency.
    Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(returnedBitmap);
    view.draw(canvas);
    return returnedBitmap;
  }

  public final Bitmap captureViewBitmap(View child) {
    return drawViewToBitmap(child);
  }

  // Return position of the View that holds the given item
  public int getPositionForItemId(long itemID) {

    View v = findViewForItemId(itemID);
    return v != null ? getPositionForView(v) : -1;
  }

  // Return View that holds the given item
  public View findViewForItemId(long itemID) {

    // Child i shows adapter position first + i, and null is returned when the item is not on
    // screen.
    int first = getFirstVisiblePosition();

    final XdUniversalAdapter adapter = ((XdUniversalAdapter) getAdapter());
    for (int i = 0; i < getChildCount(); i++) {
      View v = getChildAt(i);
      if (adapter.getItemId(first + i) == itemID) {
        return v;
      }
    }
    return null;
  }

  // If necessary, swap the views above or below dragged view and animate the two views' swap
  public final void checkAndSwap() {

    // The snapshot's current top, with deltaY measured since the last swap.
    final int deltaY = currentY - downY;

    final int belowThreshold = originalBounds.top + scrollOffset + deltaY;

    // Look up the neighbors and the dragged view
    View belowView = findViewForItemId(belowItemId);
    View dragView = findViewForItemId(dragItemId);
    View aboveView = findViewForItemId(aboveItemId);

    // The snapshot swaps down once its top passes the lower neighbour's top, and up once it rises
    // above the upper neighbour's top. For example, a snapshot top of 260 against a lower row top
    // of 250 means isBelow.
    boolean isBelow = (belowView != null) && (belowThreshold > belowView.getTop());
    boolean isAbove = (aboveView != null) && (belowThreshold < aboveView.getTop());

    if (isBelow || isAbove) {
      final long switchViewId = isBelow ? belowItemId : aboveItemId;
      View switchView = isBelow ? belowView : aboveView;
      final int originalItem = getPositionForView(dragView);

      if (switchView == null) {
        updateNeighborIds(dragItemId);
        return;
      }

      final int switchItem = getPositionForView(switchView);

      // The data is swapped first and the list is relaid out on the next pass.
      universalAdapter.swapItems(originalItem, switchItem);
      if (null != swapListener) {
        swapListener.onElementSwapped(originalItem, switchItem);
      }
      ((BaseAdapter) getAdapter()).notifyDataSetChanged();

      // downY is reset so later deltas start at the swap point. The onPreDraw step adds this
      // deltaY to scrollOffset, so with a delta of 60 the snapshot keeps the same top.
      downY = currentY;

      final int  switchViewStartTop = switchView.getTop();

      // After the data swap the neighbour's old slot shows the dragged item, which stays hidden
      // under the snapshot.
      dragView.setVisibility(VISIBLE);
      switchView.setVisibility(INVISIBLE);

      updateNeighborIds(dragItemId);

      final ViewTreeObserver observer = getViewTreeObserver();
      if (observer != null) {
        // The listener runs after layout with the new data but before drawing, so the neighbour's
        // new top is known. It removes itself so that it fires once.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

          public boolean onPreDraw() {

            observer.removeOnPreDrawListener(this);
            View switchView = findViewForItemId(switchViewId);

            scrollOffset += deltaY;

            int switchViewNewTop = switchView.getTop();
            // For example, an old top of 300 and a new top of 240 give 60, which places the view
            // back where it was before it slides to 0.
            int delta = switchViewStartTop - switchViewNewTop;

            ObjectAnimator animator = ObjectAnimator.ofFloat(switchView, "translationY", delta);
            animator.setCurrentPlayTime(1000);
            animator = ObjectAnimator.ofFloat(switchView, "translationY", 0);
            // The neighbour slides to its new place over 150 ms.
            animator.setDuration(150);
            animator.start();

            return true;
          }
        });
      }
    }
  }

  public final void updateAutoScroll() {

    if (Build.VERSION.SDK_INT >= 0) {
      // Records whether a scroll step was issued, which decides whether the idle callback
      // continues scrolling.
      autoScrolling = autoScrollIfNeeded(dragBounds);
    }
  }

  @TargetApi(8)
  public boolean autoScrollIfNeeded(Rect r) {

    boolean scrolled = false;

    final int scrollOffset = computeVerticalScrollOffset();
    final int scrollRange = computeVerticalScrollRange();
    final int scrollExtent = computeVerticalScrollExtent();

    final int height = getHeight();
    // The list scrolls up when the snapshot top is at or above 0 and content lies above, and down
    // when the snapshot bottom reaches the list height and content lies below.
    final int scrollUpBound = r.top;
    final int scrollDownBound = r.top + r.height();

    if ((scrollUpBound <= 0) && (scrollOffset > 0)) {
      smoothScrollBy(-scrollStep, 0);
      scrolled = true;
    }
    else if ((scrollDownBound >= height) && (scrollOffset + scrollExtent < scrollRange)) {
      smoothScrollBy(scrollStep, 0);
      scrolled = true;
    }

    return scrolled;
  }

  public final void init(Context c) {

    setOnScrollListener(scrollListener);

    // Compute the auto scroll step based on density
    final float density = c.getResources().getDisplayMetrics().density;
    // The step is 15 divided by density and truncated, so a density of 2.0 gives 7.
    final float speed = 15;
    // Speeds for scrolling boundaries
    scrollStep = (int) (speed / density);
  }

  public void startDrag() {

    scrollOffset = 0;
    // Uses the ACTION_DOWN coordinates, because a long press fires while the finger is still down.
    // With no row there, the child lookup yields null and the method returns.
    int downPosition = pointToPosition(downX, downY);
    View downView = getChildAt(downPosition - getFirstVisiblePosition());

    if (downView == null) {
      return;
    }

    // The item id is read from the list's adapter at the touched position.
    dragItemId = getAdapter().getItemId(downPosition);
    dragDrawable = createDragDrawable(downView);
    downView.setVisibility(INVISIBLE);

    dragging = true;

    updateNeighborIds(dragItemId);
  }

  public final void cancelDrag() {

    // Looked up before the ids are cleared below.
    View dragView = findViewForItemId(dragItemId);

    if (dragging) {
      aboveItemId = -1;
      dragItemId = -1;
      belowItemId = -1;

      dragView.setVisibility(VISIBLE);
      dragDrawable = null;
      invalidate();
    }

    // The flags are cleared whether or not a drag was in progress.
    dragging = false;
    autoScrolling = false;
    activePointerId = -1;
  }
}
