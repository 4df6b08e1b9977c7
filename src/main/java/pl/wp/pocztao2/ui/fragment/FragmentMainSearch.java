package pl.wp.pocztao2.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver;
import pl.wp.pocztao2.data.daoframework.dao.search.ISearchDao;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage;
import pl.wp.pocztao2.ui.cells.CellNoData;
import pl.wp.pocztao2.ui.cells.CellSearch;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.fragment.search.GetMergedMessages;
import pl.wp.pocztao2.ui.fragment.search.SearchItemClickRouter;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;
import pl.wp.pocztao2.utils.errors.ServerErrorHandler;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.tools.components.XdList;

/**
 * The search screen's results. The query typed in the host's search field is asked of the search
 * DAO, which answers first with the messages stored here and then with a page from the server;
 * both are merged newest first. Scrolling to the end asks the server for the next page. A result
 * opens its conversation, an attachment of a result opens in the lightbox.
 */
public class FragmentMainSearch extends Hilt_FragmentMainSearch implements CellSearch.ICellMailCallback, IEventListener {

    private static final long QUERY_DELAY_MILLIS = 400;

    public ISearchDao searchDao;
    public IEventManager eventManager;
    public GetMergedMessages getMergedMessages;
    public SearchItemClickRouter.ItemClickRouterFactory itemClickRouterFactory;
    public IncomingDateTextGenerator incomingDateTextGenerator;
    public ImageLoader imageLoader;
    public ServerErrorHandler serverErrorHandler;

    public SearchItemClickRouter itemClickRouter;
    public EditText searchField;
    public String query = "";
    public List<SearchMessage> localMessages = new ArrayList<>();
    public List<SearchMessage> remoteMessages = new ArrayList<>();
    public boolean allRemoteDataLoaded;
    public boolean loading;
    public int lastRequestId;

    public final Runnable searchTyped = () -> search(searchField.getText().toString());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemClickRouter = itemClickRouterFactory.create(
                (AppCompatActivity) requireActivity(), new DisposableLifecycleObserver(getLifecycle()));
        eventManager.registerListener(this);
    }

    @Override
    public void onDestroy() {
        eventManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        return null;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onListReady(XdList list) {
        list.setDividerHeight(0);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                if (totalCount > 0 && firstVisible + visibleCount >= totalCount) {
                    requestNextPage();
                }
            }
        });
    }

    /**
     * The search field belongs to the host activity: typing searches after a short pause, the
     * keyboard's search action at once.
     */
    @Override
    public void onContentViewLaidOut(View view) {
        super.onContentViewLaidOut(view);
        searchField = requireActivity().findViewById(R.id.search_edit_text);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                searchField.removeCallbacks(searchTyped);
                searchField.postDelayed(searchTyped, QUERY_DELAY_MILLIS);
            }
        });
        searchField.setOnEditorActionListener((field, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            searchField.removeCallbacks(searchTyped);
            search(searchField.getText().toString());
            return true;
        });
        requireActivity().findViewById(R.id.search_clear).setOnClickListener(clear -> searchField.setText(""));
        requireActivity().findViewById(R.id.search_back).setOnClickListener(back -> requireActivity().finish());
    }

    @Override
    public void onDestroyView() {
        if (searchField != null) {
            searchField.removeCallbacks(searchTyped);
        }
        super.onDestroyView();
    }

    /**
     * A new query drops the results of the one before; answers to older requests are ignored.
     */
    public final void search(String text) {
        String newQuery = text.trim();
        if (newQuery.equals(query)) {
            return;
        }
        query = newQuery;
        localMessages = new ArrayList<>();
        remoteMessages = new ArrayList<>();
        allRemoteDataLoaded = false;
        loading = false;
        lastRequestId = 0;
        if (!query.isEmpty()) {
            request(new DataBundle().setPayload(query));
        }
        reloadData();
    }

    public final void requestNextPage() {
        if (query.isEmpty() || loading || allRemoteDataLoaded || remoteMessages.isEmpty()) {
            return;
        }
        String marker = remoteMessages.get(remoteMessages.size() - 1).getRequestMarker();
        request(new DataBundle()
                .setPayload(query)
                .put("LAST_OFFSET_MARKER_KEY", marker)
                .putKey("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao"));
    }

    public final void request(DataBundle request) {
        loading = true;
        lastRequestId = searchDao.request(request);
    }

    @Override
    public void refreshData(boolean isDataUpdatedFromWs, boolean isPullToRefresh) {
        reloadData();
    }

    @Override
    public Set getEventTypes() {
        Set<Enum> types = new HashSet<>();
        types.add(ISearchDao.Events.DATA_RESPONSE);
        types.add(ISearchDao.Events.ON_ERROR);
        return types;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(Enum type, DataBundle data) {
        Object requestId = data.get("REQUEST_ID$IAsyncResultsDao");
        if (!(requestId instanceof Integer) || (Integer) requestId != lastRequestId) {
            return;
        }
        if (type == ISearchDao.Events.ON_ERROR) {
            loading = false;
            if (isAdded()) {
                serverErrorHandler.showError((Throwable) data.getPayload(), this, false);
            }
        } else if (data.contains("DATA_FROM_WS$ISyncableDao")) {
            List<SearchMessage> page = (List<SearchMessage>) data.getPayload();
            loading = false;
            // An empty page is the server's last.
            allRemoteDataLoaded = page == null || page.isEmpty();
            if (page != null) {
                remoteMessages.addAll(page);
            }
        } else if (data.getPayload() instanceof List) {
            localMessages = new ArrayList<>((List<SearchMessage>) data.getPayload());
        }
        reloadData();
    }

    /**
     * Without a query the list is empty; the no-results cell shows once the server has answered.
     */
    @Override
    public ArrayList getData() {
        ArrayList cells = new ArrayList<>();
        if (!isAdded() || query.isEmpty()) {
            return cells;
        }
        List<SearchMessage> messages = getMergedMessages.mergeMessages(remoteMessages, localMessages, allRemoteDataLoaded);
        int subjectColor = ContextCompat.getColor(requireContext(), R.color.search_subject);
        int descriptionColor = ContextCompat.getColor(requireContext(), R.color.search_description);
        int highlightColor = ContextCompat.getColor(requireContext(), R.color.search_highlight);
        for (SearchMessage message : messages) {
            cells.add(new CellSearch(query, message, this, incomingDateTextGenerator, imageLoader,
                    subjectColor, descriptionColor, highlightColor,
                    getString(R.string.search_no_sender), getString(R.string.search_no_subject)));
        }
        if (cells.isEmpty() && !loading) {
            cells.add(new CellNoData(getString(R.string.search_no_results)));
        }
        return cells;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Object cell = adapterView.getItemAtPosition(position);
        if (cell instanceof CellSearch) {
            onSearchMessageClick(((CellSearch) cell).searchMessage);
        }
    }

    @Override
    public void onSearchMessageClick(SearchMessage message) {
        itemClickRouter.openSearchConversation(message);
    }

    @Override
    public void onAttachmentClick(Attachment attachment, SearchMessage message, int attachmentIndex) {
        itemClickRouter.openSearchAttachment(message, attachmentIndex);
    }
}
