/*
 * Base fragment for the mail listing screen. It wires the toolbar, two floating buttons,
 * snackbars, the animated top and bottom bars, folder statistics and screen launches, and leaves
 * folder observation and result handling to subclasses. Activity results flow from
 * activityResultLauncher into onActivityResultReceived and then on to onResultOk or
 * onResultMessage. Folder ids from the subclass's observeFolder reach three consumers: onStart
 * starts a timing event, onStop commits it, and the options menu updates its clear-folder entry.
 * barsAnimator is built in onViewCreated from toolbarManager, which this class never assigns, so a
 * subclass must set it before then.
 */
package pl.wp.pocztao2.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;

import java.util.function.Consumer;

import pl.wp.domain.data.model.BinderIdentifier;
import pl.wp.domain.data.model.MainFolderIdentifier;
import pl.wp.domain.data.model.SystemFolderIdentifier;
import pl.wp.domain.data.model.listing.RegularFolderId;
import pl.wp.domain.data.model.listing.TypedFolderId;
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFrom;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.handlers.intent.IntentDelegate;
import pl.wp.pocztao2.statistics.Stats;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.activity.ConversationScreenLauncher;
import pl.wp.pocztao2.ui.activity.message.ActivityMessage;
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList;
import pl.wp.pocztao2.ui.activity.search.ActivitySearch;
import pl.wp.pocztao2.ui.customcomponents.inbox.BarsAnimator;
import pl.wp.pocztao2.ui.customcomponents.inbox.ToolbarManager;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.customcomponents.snackbar.SnackbarDecorator;
import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigation;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;

public abstract class FragmentMainInbox extends FragmentBaseNavigation
        implements IntentDelegate.Callback, ConversationScreenLauncher {

    /**
     * Codes compared against ActivityResult.getResultCode in onActivityResultReceived; any other
     * code is ignored.
     */
    private static final int RESULT_OK = 2;
    private static final int RESULT_MESSAGE = 3;

    public ToolbarManager toolbarManager;

    public SnackbarDecorator snackbarDecorator;

    public SnackbarHostState snackbarHostState;

    public Connection connection;

    public StatsService statsService;

    public TimeRelatedStatsService timeRelatedStatsService;

    public
    IsConversationRemoveAllowedFrom isConversationRemoveAllowedFrom;

    public BarsAnimator barsAnimator;

    /**
     * Set when a RESULT_OK result arrives and cleared again by the next onResume.
     */
    public boolean pendingResult;
    public ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launcher is registered here rather than on demand because an androidx result
        // launcher must be registered before the fragment reaches STARTED.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onActivityResultReceived
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start subscribes again, so every start leads through onFolderSelected to
        // trackListingView and restarts the folder timer.
        observeFolderChanges();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_main_inbox_actions_normal_mode, menu);
        // The clear-folder item is re-evaluated for each folder id the subclass delivers, not only
        // once at inflation.
        observeFolder(folderId -> updateClearFolderMenu(menu, folderId));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this flag the host never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_main_inbox, container, false);
        setNavigationContainer((FrameLayout) view.findViewById(R.id
                .fragment_base_container_navigation_component));
        // This class's getNavigationComponent clears the toolbar navigation and returns null, so
        // unless a subclass overrides it the container is emptied.
        if (getNavigationComponent() != null) {
            getNavigationContainer().addView(getNavigationComponent());
        } else {
            getNavigationContainer().removeAllViews();
        }
        onContentViewCreated(view);
        onContentViewLaidOut(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupFabs(view);
        // The bottom container is looked up in the activity's layout, not the fragment's, so the
        // host activity must contain it. toolbarManager must already be non-null here or
        // getToolbar throws.
        View bottomContainer = requireActivity().findViewById(R.id.activity_main_bottom_container);
        barsAnimator = new BarsAnimator(toolbarManager.getToolbar(), bottomContainer, view.findViewById(R.id.fab_container));

    }

    public abstract void onSetupRequested();

    public abstract void onFolderChanged();

    public void onRefreshRequested() {
        // Default implementation is empty.
    }

    public void showBars() {
        // barsAnimator stays null until onViewCreated, and the isAdded check stops calls made
        // after detachment from animating views.
        if (barsAnimator != null && isAdded()) {
            barsAnimator.show();
        }
    }

    public void hideBars() {
        if (barsAnimator != null && isAdded()) {
            barsAnimator.hide();
        }
    }

    @Override
    public void onPause() {
        // Both kinds of snackbar are dismissed before the fragment pauses.
        if (hasSnackbar()) {
            dismissSnackbars();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResult) {
            pendingResult = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Commits the timing event that trackListingView started under the same folderScreenName,
        // pairing each start with a stop.
        observeFolder(activeFolder -> trackFolderView(activeFolder));
    }

    @Override
    public void refreshData(boolean pullToRefresh, boolean showError) {
        // With showError false the condition is always false. With showError true it reduces to no
        // snackbar held and no connection: for example, showError true, a snackbar shown and
        // offline gives no toast.
        if ((!hasSnackbar() || !showError) && !connection.isConnected() && showError) {
            UtilsUI.showToast(R.string.no_connection);
        }
    }

    	public final void onFolderSelected(TypedFolderId folderId) {
        trackListingView(folderId);
    }

    public boolean hasSnackbar() {
        // True if either the View-based decorator or the Compose host's current snackbar is held.
        return snackbarDecorator != null || currentSnackbarData() != null;
    }

    public final SnackbarData currentSnackbarData() {
        return snackbarHostState == null ? null : snackbarHostState.getCurrentSnackbarData();
    }

    /**
     * Worked cases: a RegularFolderId wrapping a MainFolderIdentifier logs "Listing_inbox", one
     * wrapping a BinderIdentifier logs "Listing_segregator", and any other id, regular or not,
     * logs "Listing_folder". The timer starts in all three cases under the name from
     * folderScreenName.
     */
    public void trackListingView(TypedFolderId folderId) {
        if (folderId instanceof RegularFolderId && ((RegularFolderId) folderId).getIdentifier() instanceof MainFolderIdentifier) {
            statsService.logDotEvent("Listing_inbox");
        } else if (folderId instanceof RegularFolderId && ((RegularFolderId) folderId).getIdentifier() instanceof BinderIdentifier) {
            statsService.logDotEvent("Listing_segregator");
        } else {
            statsService.logDotEvent("Listing_folder");
        }
        timeRelatedStatsService.startTimer(Stats.Events.folderScreenName(folderId));
    }

    public final void trackFolderView(TypedFolderId folderId) {
        timeRelatedStatsService.commitEventWithoutResult(Stats.Events.folderScreenName(folderId));
    }

    public void resetToolbar() {
        toolbarManager.reset();
    }

    public void dismissSnackbars() {
        // Either kind may be absent, so each is checked separately and both are dismissed when
        // present.
        if (snackbarDecorator != null) {
            snackbarDecorator.dismissAll();
        }
        SnackbarData snackbarData = currentSnackbarData();
        if (snackbarData != null) {
            snackbarData.dismiss();
        }
    }

    public void onScrollOffsetChanged(float scrollOffset) {
        // updateOnScroll sees the new offset before setScrollOffset stores it, and the offset is
        // stored even when the animation is blocked. barsAnimator must exist, since this method
        // does not check for null.
        updateBarsOnScroll(scrollOffset);
        barsAnimator.setScrollOffset(scrollOffset);
    }

    public void updateBarsOnScroll(float scrollOffset) {
        if (!isBarsAnimationBlocked()) {
            barsAnimator.updateOnScroll(scrollOffset);
        }
    }

    public abstract boolean isBarsAnimationBlocked();

    public void setBarsProgress(float progress) {
        if (barsAnimator != null) {
            barsAnimator.setProgress(progress);
        }
    }

    /**
     * Both buttons must be present in the inflated layout; each is made visible and routed to its
     * click handler.
     */
    public final void setupFabs(View view) {
        View createMessageButton = view.findViewById(R.id.fab_create_message);
        createMessageButton.setOnClickListener(this::onCreateMessageClick);
        createMessageButton.setVisibility(View.VISIBLE);

        View searchButton = view.findViewById(R.id.fab_search);
        searchButton.setOnClickListener(this::onSearchClick);
        searchButton.setVisibility(View.VISIBLE);
    }

    public final void onCreateMessageClick(View view) {
        prepareForNavigation();
        // The composer is started without a result, so nothing comes back through
        // onActivityResultReceived.
        Intent messageIntent = ActivityMessage.newEmptyDraftIntent(requireActivity());
        startActivity(messageIntent);
    }

    public final void onSearchClick(View view) {
        prepareForNavigation();
        Intent intent = new Intent(requireActivity(), ActivitySearch.class);
        startActivity(intent);
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        if (isAdded()) {
            toolbarManager.clearNavigation();
        }
        return null;
    }

    @Override
    public int getNavigationType() {
        return 0;
    }

    public abstract void prepareForNavigation();

    public abstract boolean canClearFolder();

    /**
     * Uses plain startActivity, so no result returns. openConversation, by contrast, goes through
     * activityResultLauncher.
     */
    public void openMessage(String messageLocalId) {
        prepareForNavigation();
        startActivity(ActivityMessage.newEditDraftIntent(requireActivity(), messageLocalId));
        UtilsTransitions.applySlideTransition(requireActivity());
    }

    public void openConversation(String conversationLocalId) {
        prepareForNavigation();
        Intent intent = new Intent(requireActivity(), ActivityMessageList.class);
        // The conversation id travels under this extra key, and launching through
        // activityResultLauncher routes the screen's result back to onActivityResultReceived.
        intent.putExtra("TAG_CONVERSATION_LOCAL_ID", conversationLocalId);
        activityResultLauncher.launch(intent);
        UtilsTransitions.applySlideTransition(requireActivity());
    }

	    @Override
    public Context getContext() {
        // Returns the host activity; requireActivity throws IllegalStateException when the
        // fragment is not attached.
        return requireActivity();
    }

    @Override
    public void startActivityForIntent(Intent intent) {
        // Intents from the delegate go through the same launcher, so their results also reach
        // onActivityResultReceived.
        activityResultLauncher.launch(intent);
    }

    public abstract void observeFolder(Consumer<TypedFolderId> callback);

    public void observeFolderChanges() {
        observeFolder(this::onFolderSelected);
    }

    /**
     * RESULT_OK marks pendingResult before delegating. RESULT_MESSAGE reads the "MESSAGE_KEY"
     * string from the result's data intent, so that intent must be present for this code.
     */
    public final void onActivityResultReceived(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            pendingResult = true;
            onResultOk(result);
        } else if (result.getResultCode() == RESULT_MESSAGE) {
            Intent data = result.getData();
            String message = data.getStringExtra("MESSAGE_KEY");
            onResultMessage(message);
        }
    }

    public abstract void onResultOk(ActivityResult result);

    public abstract void onResultMessage(String message);

    /**
     * Handles an action delivered through the intent delegate.
     *
     * @param action action code; 1 requests a content refresh.
     */
    @Override
    public void onHandleAction(int action) {
        // Actions that arrive while the fragment is detached are dropped, and any code other than
        // 1 does nothing.
        if (isAdded()) {
            switch (action) {
                case 1:
                    onRefreshRequested();
                    break;
                default:
                    break;
            }
        }

    }

    public final void updateClearFolderMenu(Menu menu, TypedFolderId folderId) {
        MenuItem item = menu.findItem(R.id.action_clear_folder);
        if (item != null) {
            // The item is visible only when removal is allowed for this folder and canClearFolder
            // returns false.
            item.setVisible(isConversationRemoveAllowedFrom.isRemoveAllowedForTypedFolder(folderId) && !canClearFolder());
        }
        if (folderId instanceof RegularFolderId) {
            RegularFolderId currentFolderId = (RegularFolderId) folderId;
            if (item == null) {
                return;
            }
            // Only SPAM and TRASH set a title; any other regular folder leaves the item with
            // whatever title it already had.
            if (currentFolderId.getIdentifier() == SystemFolderIdentifier.SPAM) {
                item.setTitle(R.string.permanent_delete_spam_menu_hint);
            } else if (currentFolderId.getIdentifier() == SystemFolderIdentifier.TRASH) {
                item.setTitle(R.string.permanent_delete_trash_menu_hint);
            }
        }
    }

}
