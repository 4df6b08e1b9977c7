/*
 * Shows the user's contacts in a RecyclerView with a fast scroller, a pull-to-refresh spinner
 * overlay while loading, and an inline search that filters the list. Views are looked up on the
 * host activity once it is created. contactsLoader.collectContacts then delivers contacts,
 * completion and failure to three callbacks, which swap in a new adapter or show the empty state.
 * The floating button opens search, and the back button or onPause closes it, with searchVisible
 * tracking that state. A load timer runs from the start of loading, and a screen timer runs from
 * resume to pause.
 */
package pl.wp.pocztao2.ui.fragment.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import pl.wp.data.base.exceptions.DataNotModifiedException;
import pl.wp.domain.data.model.Contact;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard;
import pl.wp.pocztao2.ui.customcomponents.MyAdapter;
import pl.wp.pocztao2.ui.customcomponents.RecyclerViewFastScroller;
import pl.wp.pocztao2.ui.customcomponents.SimpleTextWatcher;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.tools.components.swiperefresh.SwipeRefreshLayout;
import pl.wp.tools.components.swiperefresh.SwipeRefreshLayoutDirection;

/**
 * Kontakty
 */
public class FragmentContact extends Hilt_FragmentContact {

    //region View

    public TextView noResultsView;
    public ImageView searchClearButton;
    public RecyclerView recyclerView;
    public RecyclerViewFastScroller fastScroller;
    public SwipeRefreshLayout refreshLayout;
    public Toolbar toolbar;
    public ViewGroup contentContainer;
    public LinearLayout searchContainer;

    //endregion

    //region Services

    public SetupMainToolbar toolbarSetup;
    public StatsService statsService;
    public TimeRelatedStatsService timeStatsService;

    public TryGetContacts contactsLoader;

    //endregion

    //region Other

    public MyAdapter adapter;
    /**
     * True only between openSearch and closeSearch. onPause reads it to close search, which relies
     * on searchClearButton having been set by openSearch.
     */
    public boolean searchVisible;

    //endregion

    //region Lifecycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found on the host activity, not on the fragment's own view, so they must
        // already exist in the activity's hierarchy at this point.
        searchContainer = getHostActivity().findViewById(R.id.fragment_main_contact_search);
        noResultsView = getHostActivity().findViewById(R.id.fragment_main_contact_no_results);
        recyclerView = getHostActivity().findViewById(R.id.contacts_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        fastScroller = getHostActivity().findViewById(R.id.fastscroller);
        fastScroller.setRecyclerView(recyclerView);
        fastScroller.setViews(R.layout.fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        fastScroller.setVisibility(View.INVISIBLE);
        // The refresh layout wraps only an empty placeholder View. It serves as a spinner overlay
        // on top of contentContainer and does not wrap the list itself.
        refreshLayout = new SwipeRefreshLayout(getHostActivity());
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getHostActivity(), R.color.primary50));
        refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
        refreshLayout.setBackgroundResource(R.color.transparent);
        View contactsView = new View(getHostActivity());
        refreshLayout.addView(contactsView);
        contentContainer = getHostActivity().findViewById(R.id.fragment_main_contact_layout);
        contentContainer.addView(refreshLayout);

        // The spinner is posted so it shows once layout has run. The empty adapter lets the list
        // render before any contact arrives.
        showRefreshAsync();
        adapter = new MyAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        timeStatsService.startTimer("a_wczytanie_kontaktow");

        // Loading starts only after all the views above are set, because the callbacks touch the
        // adapter, the list and the overlay.
        contactsLoader.collectContacts(this,
                this::onContactsReceived,
                this::onContactsCompleted,
                this::onContactsFailed
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar is set up before inflation and is looked up on the host activity, outside
        // this fragment's layout.
        toolbarSetup.setup(FragmentContact.this, R.drawable.ic_arrow_left, R.string.contacts_toolbar_title);
        toolbar = getHostActivity().findViewById(R.id.custom_toolbar);

        View main = inflater.inflate(R.layout.fragment_contact, container, false);
        bindFab(main);
        return main;
    }

    @Override
    public void onPause() {
        // Leaving with search open restores the toolbar, the padding and the status bar first.
        if (isSearchVisible()) {
            closeSearch();
        }

        // The load timer is committed with false here and with true in logContactsLoaded. The
        // screen timer started in onResume ends here.
        timeStatsService.commitEvent("a_wczytanie_kontaktow", false);
        timeStatsService.commitEventWithoutResult("v_Kontakty");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isAdded check keeps the screen timer and the dot event from firing for a fragment
        // that is not attached.
        if(isAdded()) {
            timeStatsService.startTimer("v_Kontakty");
            statsService.logDotEvent("Kontakty");
        }
    }

    /**
     * Clicking the clear button sets the search text to empty, so the text watcher calls
     * adapter.filter with an empty query. The top padding returns to the toolbar height because
     * openSearch removed it.
     */
    public void closeSearch() {
        searchVisible = false;

        UtilsUI.hideKeyboard(getView());
        searchClearButton.performClick();
        searchContainer.setVisibility(View.GONE);

        Utils.restoreStatusBar(getHostActivity());

        contentContainer.setPadding(0, UtilsUI.getToolbarHeight(getHostActivity()), 0, getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));
        toolbar.setVisibility(View.VISIBLE);
    }

    public boolean isSearchVisible() {
        return searchVisible;
    }

    //endregion

    //region ViewLayout functions

    public final void openContactCard(Contact contact) {
        Intent openCardIntent = new Intent(getHostActivity(), ActivityContactCard.class);
        openCardIntent.putExtra("KEY_SENDER_MAIL", contact.getEmail());
        openCardIntent.putExtra("KEY_SENDER_NAME", contact.getName());
        openCardIntent.putExtra("KEY_SENDER_SHORT_NAME", contact.getName());
        startActivity(openCardIntent);
        UtilsTransitions.applyEnterTransition(getHostActivity());
    }

    public final void bindFab(View main) {
        View addBtn = main.findViewById(R.id.fab);
        addBtn.setOnClickListener(this::onFabClick);
    }

    /**
     * Hides the loading overlay and the toolbar, and drops the top padding so search takes the
     * toolbar's place. The search status bar style depends on whether the default night mode is
     * MODE_NIGHT_YES. searchClearButton is assigned last, so closeSearch works only after this
     * method has run once.
     */
    public final void openSearch() {
        searchVisible = true;
        hideRefreshAsync();
        toolbar.setVisibility(View.GONE);
        contentContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));
        searchContainer.setVisibility(View.VISIBLE);

        Utils.setSearchStatusBar(getHostActivity(), AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);

        ImageView back = getHostActivity().findViewById(R.id.fragment_main_contact_search_back);
        back.setOnClickListener(this::onSearchBackClick);

        EditText searchText = getHostActivity().findViewById(R.id.fragment_main_contact_search_edit);
        searchText.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(searchText, v, hasFocus));
        searchText.requestFocus();
        searchText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased with the default locale before filtering. When nothing
                // matches, the list and the scroller hide and the no-results view shows. For
                // example, typing Ann filters on ann, and the clear button becomes visible because
                // the length is at least 1.
                adapter.filter(s.toString().toLowerCase(Locale.getDefault()));
                searchClearButton.setVisibility(s.length() >= 1 ? View.VISIBLE : View.INVISIBLE);
                if (adapter.getItemCount() < 1) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    fastScroller.setVisibility(View.INVISIBLE);
                    noResultsView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    fastScroller.setVisibility(View.VISIBLE);
                    noResultsView.setVisibility(View.INVISIBLE);
                }
            }
        });
        searchText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The search action only hides the keyboard and consumes the event, since filtering
            // already happens as the text changes. Any other action returns false, so its default
            // handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UtilsUI.hideKeyboard(textView);
                return true;
            }
            return false;
        });

        searchClearButton = getHostActivity().findViewById(R.id.fragment_main_contact_search_button);
        searchClearButton.setOnClickListener(v -> searchText.setText(""));
    }

    /**
     * getSystemService may return null; in that case no keyboard is requested.
     */
    public final void showKeyboard(EditText searchText) {
        InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchText, 0);
        }
    }

    //endregion

    //region Callbacks

    public final Unit onContactsReceived(List<Contact> contacts) {
        showContacts(contacts);
        return null;
    }

    public final Unit onContactsCompleted() {
        logContactsLoaded();
        return null;
    }

    public final Unit onContactsFailed(Throwable throwable) {
        handleContactsError(throwable);
        return null;
    }

    /**
     * The keyboard request goes through runOnUiThread, so it runs on the main thread.
     */
    public final void onSearchFocusChanged(EditText searchText, View v, boolean hasFocus) {
        if (hasFocus) {
            requireHostActivity().runOnUiThread(() -> showKeyboard(searchText));
        }
    }

    public final void onSearchBackClick(View v) {
        closeSearch();
    }

    public final void onContactClick(View view, int position) {
        openContactCard(adapter.getContact(position));
    }

    public final void onFabClick(View v) {
        openSearch();
    }

    //endregion

    //region UI logic

    public final void showContacts(List<Contact> contacts) {
        adapter = new MyAdapter(contacts);
        adapter.setOnItemClickListener(this::onContactClick);
        if (!isAdded()) return;
        recyclerView.setAdapter(adapter);
        hideRefreshAsync();
        if (contacts.isEmpty()) {
            fastScroller.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            noResultsView.setVisibility(View.VISIBLE);
        } else {
            noResultsView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            fastScroller.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Commits the load timer, passing true only for DataNotModifiedException. The empty state is
     * shown only when the fragment is attached and the adapter has no items yet, so contacts
     * already shown stay visible. In every case the error then goes to UtilsUI.handleError.
     */
    public final void handleContactsError(Throwable error) {
        timeStatsService.commitEvent("a_wczytanie_kontaktow", error instanceof DataNotModifiedException);

        if (isAdded() && adapter.getItemCount() == 0) {
            hideRefreshAsync();
            fastScroller.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            noResultsView.setVisibility(View.VISIBLE);
        }

        UtilsUI.handleError(error, this, false);
    }

    /**
     * Both helpers do nothing while refreshLayout is null, which is the case before
     * onActivityCreated creates it. Otherwise they post the change to the refresh layout's queue.
     */
    private void showRefreshAsync() {
        if(refreshLayout != null) {
            refreshLayout.post(this::showRefresh);
        }
    }

    private void hideRefreshAsync() {
        if(refreshLayout != null) {
            refreshLayout.post(this::hideRefresh);
        }
    }

    /**
     * Brings the overlay above the list so the spinner is drawn on top.
     */
    public final void showRefresh() {
        refreshLayout.setRefreshing(true);
        contentContainer.bringChildToFront(refreshLayout);
    }

    /**
     * Hiding also sets the overlay to GONE, so it stops covering the list.
     */
    public final void hideRefresh() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
    }

    public final void logContactsLoaded() {
        timeStatsService.commitEvent("a_wczytanie_kontaktow", true);
    }

    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }
}
