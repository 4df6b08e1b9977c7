/*
 * Base for navigation fragments that show an Epoxy list with pull-to-refresh and swipeable rows.
 * onCreateView inflates a shared layout and builds it in a fixed order: refresh layout, then
 * recycler with the subclass's controller, then the ItemTouchHelper. The helper comes last because
 * it attaches to epoxyRecyclerView. Subclasses supply the controller, recycler settings, whether
 * pull-to-refresh is enabled and the rule that allows a row swipe. createResetAnimation slides a
 * swiped row back and then clears the helper's state for that view.
 */
package pl.wp.pocztao2.ui.fragment.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.ui.listing.base.SwipeWithBackgroundCallback;
import pl.wp.pocztao2.utils.UtilsUI;

public abstract class FragmentBaseNavigationListSwipe<T extends Object> extends FragmentBaseNavigation implements SwipeRefreshLayout.OnRefreshListener {
	public ItemTouchHelper itemTouchHelper;
	public SwipeRefreshLayout swipeRefreshLayout;
	public EpoxyRecyclerView epoxyRecyclerView;

	public abstract TypedEpoxyController<T> createController();

	public abstract void configureRecycler(RecyclerView recyclerView);

	public abstract boolean isSwipeEnabled();

	public abstract void onSwiped();

	public abstract Function0<Boolean> getCanSwipeCallback();

	public abstract void updateEmptyState();

	public final int getSwipeThreshold() {
		// Truncated to int, e.g. an action bar of 57 px gives 85.5 and returns 85.
		return (int) (UtilsUI.getActionBarSize(getHostActivity()) * 1.5);
	}

	public void stopRefreshing() {
		if (swipeRefreshLayout == null) {
			return;
		}
		// Null before setupRefreshLayout runs; the change is posted to the view's queue.
		swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
	}

	public final void setupSwipeCallback(@NonNull LayoutInflater inflater) {
		View deleteBackground = inflater.inflate(R.layout.cell_inbox_background_left_active, null);
		View readBackground = inflater.inflate(R.layout.cell_inbox_background_right_active, null);
		// The two inflated backgrounds and the subclass's swipe rule are handed to the callback
		// that draws and permits row swipes.
		SwipeWithBackgroundCallback swipeCallback = new SwipeWithBackgroundCallback(deleteBackground, readBackground, getCanSwipeCallback());
		itemTouchHelper = new ItemTouchHelper(swipeCallback);
		itemTouchHelper.attachToRecyclerView(epoxyRecyclerView);
	}

	public final void setupRecycler(@NonNull View view) {
		epoxyRecyclerView = view.findViewById(R.id.epoxy_recycler_view);
		epoxyRecyclerView.setItemAnimator(null);
		epoxyRecyclerView.setController(createController());
		configureRecycler(epoxyRecyclerView);
	}

	public final void setupRefreshLayout(@NonNull View view) {
		swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
		// isSwipeEnabled controls pull-to-refresh here, not row swiping.
		swipeRefreshLayout.setEnabled(isSwipeEnabled());
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getHostActivity(), R.color.progressbar));
		swipeRefreshLayout.setOnRefreshListener(this);
		// The spinner travels from 0 down to getSwipeThreshold pixels.
		swipeRefreshLayout.setProgressViewOffset(false, 0, getSwipeThreshold());

	}

	public void clearSwipeView(View view) {
		// Requires itemTouchHelper, which setupSwipeCallback creates.
		itemTouchHelper.onChildViewDetachedFromWindow(view);
	}

	public void startRefreshing() {
		// Skipped while already refreshing, so no duplicate post is queued.
		if (swipeRefreshLayout == null || swipeRefreshLayout.isRefreshing()) {
			return;
		}
		swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
	}

	@NonNull
	public Function1<View, Unit> createResetAnimation() {
		return view -> {
			int animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

			view.animate()
					.x(0)
					.alpha(1)
					.setDuration(animationDuration)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							// Runs once the row is back at x 0 and fully opaque, clearing the
							// helper's swipe state for it.
							clearSwipeView(view);
						}
					});

			return Unit.INSTANCE;
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_base_navigation_fab, container, false);
		setNavigationContainer((FrameLayout) root.findViewById(R.id.fragment_content_holder));
		setupRefreshLayout(root);
		setupRecycler(root);
		setupSwipeCallback(inflater);

		// Adds the subclass's navigation component to the container, or empties the container when
		// there is none.
		if (getNavigationComponent() != null) {
			FrameLayout fragmentContentHolder = getNavigationContainer();
			fragmentContentHolder.addView(getNavigationComponent());
		} else {
			getNavigationContainer().removeAllViews();
		}
		// The hooks run after all setup, bound before inflated.
		onViewBound(root);
		onViewInflated(root);

		return root;
	}

	public void showLoading() {
		startRefreshing();
	}

	@Override
	public int getLayoutId() {
		// Unused here, since onCreateView inflates its own fixed layout.
		return 0;
	}

	public void onViewInflated(View view) {
	}

	public void onViewBound(View view) {
	}
}
