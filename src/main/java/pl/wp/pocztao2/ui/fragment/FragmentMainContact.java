/*
 * Shows the user's contacts in a searchable list. Contacts are loaded asynchronously through the
 * contact DAO, and the results arrive through the global event manager. onCreateView sets up the
 * host activity's toolbar and finds the content layout. onActivityCreated then wires the recycler,
 * the fast scroller and a pull-to-refresh overlay, registers for DATA_RESPONSE and ON_ERROR, and
 * sends the request. onEvent passes results to onContactsLoaded, which installs a sorted adapter
 * and reapplies any active search, or to onContactsError. enterSearchMode and exitSearchMode swap
 * the toolbar and content for the search layout and back.
 */
package pl.wp.pocztao2.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao;
import pl.wp.pocztao2.data.daoframework.dao.contact.IContactDao;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.contactcard.ActivityContactCard;
import pl.wp.pocztao2.ui.customcomponents.MyAdapter;
import pl.wp.pocztao2.ui.customcomponents.RecyclerViewFastScroller;
import pl.wp.pocztao2.ui.customcomponents.SimpleTextWatcher;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner;
import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigation;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.tools.components.swiperefresh.SwipeRefreshLayout;
import pl.wp.tools.components.swiperefresh.SwipeRefreshLayoutDirection;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public class FragmentMainContact extends FragmentBaseNavigation implements IEventListener {
	public StatsService statsService;
	public TimeRelatedStatsService timeRelatedStatsService;

	public LinearLayout contentLayout;
	public LinearLayout searchLayout;
	public Toolbar toolbar;
	public TextView emptyView;
	public ImageView clearButton;
	public RecyclerView recyclerView;
	public RecyclerViewFastScroller fastScroller;
	public SwipeRefreshLayout swipeRefreshLayout;
	public RelativeLayout rootLayout;
	public MyAdapter adapter;

	/**
	 * True from enterSearchMode until exitSearchMode; onPause and onContactsLoaded both read it.
	 */
	public boolean searchActive;

	/**
	 * Filled in onActivityCreated and returned by getEventTypes, so it decides which events
	 * onEvent receives.
	 */
	public final Set<Enum> eventTypes = new HashSet<>();

	@Override
	public BaseNavigationComponent getNavigationComponent() {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Statistics are only sent while the fragment is attached.
		if (isAdded()) {
			StatsHelper.startTimedEvent2("v_Kontakty");
			StatsHelper.sendGwpStats2("Kontakty");
		}
	}

	@Override
	public void onPause() {
		// searchlayout needs to be closed
		if (isSearchActive()) {
			exitSearchMode();
		}

		// Closes the load timing started in onActivityCreated if leaving before it finished, with
		// the same false flag onContactsError uses for errors other than DataNotModifiedException.
		StatsHelper.stopAndSendTimedEvent2("a_wczytanie_kontaktow", false);
		StatsHelper.stopTimedEvent("v_Kontakty");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onActivityCreated.
		EventManager.getInstance().unregister(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// These views are looked up in the host activity's layout, not the fragment's own inflated
		// view, so they must exist there.
		searchLayout = getHostActivity().findViewById(R.id.vSearchLayout);

		emptyView = getHostActivity().findViewById(R.id.tvEmptyView);
		recyclerView = getHostActivity().findViewById(R.id.recycler_view);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
		recyclerView.setLayoutManager(layoutManager);

		fastScroller = getHostActivity().findViewById(R.id.fast_scroller);

		fastScroller.setRecyclerView(recyclerView);
		fastScroller.setupViews(R.layout.fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
		// Stays hidden until onContactsLoaded finds at least one contact.
		fastScroller.setVisibility(View.INVISIBLE);

		// The refresh layout is built in code around an empty child and appended to the wrapper,
		// so it works only as a loading spinner overlay and is never pulled by the user.
		swipeRefreshLayout = new SwipeRefreshLayout(getHostActivity());
		swipeRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getHostActivity(), R.color.progressbar));
		swipeRefreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
		swipeRefreshLayout.setBackgroundResource(R.color.transparent);
		swipeRefreshLayout.addView(new View(getHostActivity()));

		rootLayout = getHostActivity().findViewById(R.id.wrapper);
		rootLayout.addView(swipeRefreshLayout);

		// The spinner is shown before the request goes out; stopRefreshing hides it on success,
		// error or entering search.
		startRefreshing();

		// Placeholder so the recycler has an adapter before data arrives; onContactsLoaded
		// replaces it.
		adapter = new MyAdapter(new ArrayList<>());
		recyclerView.setAdapter(adapter);

		eventTypes.add(IContactDao.Events.DATA_RESPONSE);
		eventTypes.add(IContactDao.Events.ON_ERROR);

		// Registration follows filling eventTypes, because getEventTypes hands this set to the
		// event manager.
		EventManager.getInstance().register(this);

		// download data
		IAsyncResultsDao contactDao = DaoFactory.createContactDao();

		// Timed from just before the request; stopped in onContactsLoaded for web-service data, in
		// onContactsError, or in onPause.
		StatsHelper.startTimedEvent2("a_wczytanie_kontaktow");
		//noinspection unchecked
		contactDao.request(null);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_contact;
	}

	@Override
	public void onViewInflated(View view) {

	}

	@Override
	public void onViewBound(View view) {

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Menu is inflated only while attached; the search item leads to enterSearchMode.
		if (isAdded()) {
			inflater.inflate(R.menu.fragment_main_contact, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem pItem) {
		if (R.id.action_search == pItem.getItemId()) {
			enterSearchMode();
			return true;
		}

		return super.onOptionsItemSelected(pItem);
	}

	/**
	 * Relies on toolbar and contentLayout from onCreateView and rootLayout from onActivityCreated,
	 * so it must not run before those.
	 */
	public final void enterSearchMode() {
		searchActive = true;

		// Also sets the overlay to GONE, so a load still in progress shows no spinner during
		// search.
		stopRefreshing();

		toolbar.setVisibility(View.GONE);

		contentLayout.setVisibility(View.GONE);
		// Padding is removed so the search layout fills the wrapper; exitSearchMode puts back
		// action bar height on top and toolbar_height at the bottom.
		rootLayout.setPadding(0, 0, 0, 0);
		searchLayout.setVisibility(View.VISIBLE);

		Utils.setStatusBarColor(getHostActivity(), R.color.edit_mode_statusbar_background);
		ImageView backButton = getHostActivity().findViewById(R.id.vBackButton);
		backButton.setOnClickListener(view -> exitSearchMode());
		EditText searchEditText = getHostActivity().findViewById(R.id.vSearchEditText);

		searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				// The keyboard is opened through runOnUiThread once the field gains focus.
				runOnUiThread(() -> {
					final InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null)
						imm.showSoftInput(searchEditText, 0);
				});
			}
		});

		// Focus is requested after the focus listener is set, so this call opens the keyboard.
		searchEditText.requestFocus();

		searchEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				String value = editable.toString();
				// The query is lowercased with the default locale, the same way onContactsLoaded
				// reapplies it.
				adapter.filter(value.toLowerCase(Locale.getDefault()));
				// The clear button shows for any non-empty query, e.g. "a" makes it visible, ""
				// hides it.
				clearButton.setVisibility(value.length() >= 1 ? View.VISIBLE : View.INVISIBLE);

				// A query matching no contact gives a count of 0, which hides the list and
				// scroller and shows the empty view.
				if (adapter.getItemCount() < 1) {
					recyclerView.setVisibility(View.INVISIBLE);
					fastScroller.setVisibility(View.INVISIBLE);
					emptyView.setVisibility(View.VISIBLE);
				} else {
					recyclerView.setVisibility(View.VISIBLE);
					fastScroller.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.INVISIBLE);
				}

			}
		});

		searchEditText.setOnEditorActionListener((view, i, keyEvent) -> {
			if (i == EditorInfo.IME_ACTION_SEARCH) {
				// Filtering already happens while typing, so the search key only hides the
				// keyboard and consumes the action.
				UtilsUI.hideSoftInput(view);
				return true;
			}
			return false;
		});

		clearButton = getHostActivity().findViewById(R.id.vClearButton);
		// Setting empty text fires afterTextChanged with "", which resets the filter and hides the
		// button.
		clearButton.setOnClickListener(view -> searchEditText.setText(""));
	}

	public final void startRefreshing() {
		// Null before onActivityCreated builds the overlay.
		if (swipeRefreshLayout == null) {
			return;
		}
		// Posted to the overlay's queue; bringChildToFront places the overlay above the wrapper's
		// other children.
		swipeRefreshLayout.post(() -> {
			swipeRefreshLayout.setRefreshing(true);
			rootLayout.bringChildToFront(swipeRefreshLayout);
		});
	}

	public final void stopRefreshing() {
		if (swipeRefreshLayout == null) {
			return;
		}
		swipeRefreshLayout.post(() -> {
			swipeRefreshLayout.setRefreshing(false);
			swipeRefreshLayout.setVisibility(View.GONE);
		});
	}

	public void exitSearchMode() {
		searchActive = false;
		// Clicking clear empties the query, so the text watcher restores the unfiltered list
		// before the layout is hidden.
		UtilsUI.hideSoftInput(getView());
		clearButton.performClick();

		searchLayout.setVisibility(View.GONE);

		Utils.setStatusBarColor(getHostActivity(), R.color.inbox_statusbar_background);

		rootLayout.setPadding(0, UtilsUI.getActionBarSize(getHostActivity()), 0, (int) getResources().getDimensionPixelSize(R.dimen.toolbar_height));
		toolbar.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
		// Needed for onCreateOptionsMenu to be called.
		setHasOptionsMenu(true);

		// reset toolbar logos visible in actual fragment
		((LinearLayout) getHostActivity().findViewById(R.id.llToolbarSpinners)).setVisibility(View.GONE);

		// reset toolbar
		toolbar = getHostActivity().findViewById(R.id.toolbar);

		TextView tvToolbarTitle = getHostActivity().findViewById(R.id.tvToolbarTitle);
		DialogSpinner spinner = getHostActivity().findViewById(R.id.action_bar_spinner);

		// If the activity has no toolbar, the action bar, title and spinner are left unchanged.
		if (toolbar != null) {

			((AppCompatActivity) getHostActivity()).setSupportActionBar(toolbar);

			// configure the support action bar
			((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
			((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);

			toolbar.setNavigationIcon(R.drawable.contacts_24px_white);

			tvToolbarTitle.setVisibility(View.VISIBLE);
			tvToolbarTitle.setText(getHostActivity().getString(R.string.contacts_toolbar_title));
			spinner.setVisibility(View.GONE);
		}

		// content of fragment layout - to search
		contentLayout = getHostActivity().findViewById(R.id.llContentFragmentholder);

		// GEMIUS stats
		StatsHelper.sendGemiusStats2("a_a_Kontakty");

		// Only this layout belongs to the fragment; the views it works with are taken from the
		// host activity.
		return inflater.inflate(R.layout.fragment_main_contact, group, false);
	}

	@Override
	public void setLoading(boolean active, boolean fade) {

	}

	public boolean isSearchActive() {
		return searchActive;
	}

	@Override
	public Set<Enum> getEventTypes() {
		return eventTypes;
	}

	@Override
	public void onEvent(Enum type, DataBundle data) {
		if (type == IContactDao.Events.DATA_RESPONSE) {
			// A response with a null payload is ignored, leaving the spinner running.
			if (null != data && null != data.getData()) {
				onContactsLoaded(data);
			}
		} else if (type == IContactDao.Events.ON_ERROR) {
			if (null != data) {
				onContactsError(data);
			}
		}
	}

	public final void onContactsError(DataBundle data) {
		// The timing flag is true only when the error is a DataNotModifiedException.
		StatsHelper.stopAndSendTimedEvent2("a_wczytanie_kontaktow", (Exception) data.getData() instanceof DataNotModifiedException);

		// The empty view is shown only if nothing was loaded before; an existing list stays on
		// screen while the error is handled.
		if (isAdded() && adapter.getItemCount() == 0) {
			stopRefreshing();
			fastScroller.setVisibility(View.INVISIBLE);
			recyclerView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
		UtilsUI.handleErrorInFragment((Exception) data.getData(), this, false);
	}

	public final void onContactsLoaded(DataBundle data) {
		// The list is sorted in place by Contact's natural order.
		List<Contact> mContacts = (List<Contact>) data.getData();

		Collections.sort(mContacts);

		// A new adapter replaces the old one on every response; the click listener reads items
		// from this adapter.
		adapter = new MyAdapter(mContacts);
		adapter.setOnItemClickListener((view, position) -> openContactCard(adapter.getItem(position)));

		// When detached, the adapter field is still replaced but no view is touched and the timer
		// is not stopped.
		if (isAdded()) {
			recyclerView.setAdapter(adapter);
			// Reapplies the current query so fresh data respects an open search.
			if (isSearchActive()) {
				EditText searchEditText = getHostActivity().findViewById(R.id.vSearchEditText);
				adapter.filter(searchEditText.getText().toString().toLowerCase(Locale.getDefault()));
			}

			stopRefreshing();

			// show fast scroller
			if (adapter.getItemCount() < 1) {
				fastScroller.setVisibility(View.INVISIBLE);
				recyclerView.setVisibility(View.INVISIBLE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.INVISIBLE);
				recyclerView.setVisibility(View.VISIBLE);
				fastScroller.setVisibility(View.VISIBLE);
			}

			// Only data flagged as from the web service ends the timing; other responses leave it
			// running for a later response or onPause.
			if (data.getBoolean("DATA_FROM_WS$ISyncableDao")) {
				StatsHelper.stopAndSendTimedEvent2("a_wczytanie_kontaktow", true);
			}
		}
	}

	public final void openContactCard(Contact pContact) {
		Intent intent = new Intent(getHostActivity(), ActivityContactCard.class);
		intent.putExtra("KEY_SENDER_MAIL", pContact.getEmail());
		intent.putExtra("KEY_SENDER_NAME", pContact.getName());
		// The same name is sent as both the full and the short name.
		intent.putExtra("KEY_SENDER_SHORT_NAME", pContact.getName());
		startActivity(intent);

		UtilsTransitions.applyOpenTransition(getHostActivity());
	}
}
