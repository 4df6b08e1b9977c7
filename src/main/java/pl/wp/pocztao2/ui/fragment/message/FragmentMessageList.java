/*
 * Shows one conversation as a list of cells and routes taps on them. Participant taps open a
 * contact card, image attachments open a lightbox, other attachments are downloaded and then
 * opened, and failed drafts show a send-error dialog. Subclasses build and bind the message cells,
 * and this class wraps them in a title and a bottom spacer. The event manager listener is active
 * from onResume to onPause, and the draft handlers on eventBinder from onCreateView to
 * onDestroyView. setConversation stores the conversation, marks it read and commits the load-time
 * statistic whose timer onResume starts.
 */
package pl.wp.pocztao2.ui.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftSendStatusChanged;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager;
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftDeletedResponse;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationUnreadFlagRequest;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox;
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList;
import pl.wp.pocztao2.ui.cells.CellAttachment;
import pl.wp.pocztao2.ui.cells.CellBottomSpacer;
import pl.wp.pocztao2.ui.cells.CellMessage;
import pl.wp.pocztao2.ui.cells.CellMessageDraft;
import pl.wp.pocztao2.ui.cells.CellMessageShowMore;
import pl.wp.pocztao2.ui.cells.CellMessageTitle;
import pl.wp.pocztao2.ui.customcomponents.OutboxMessageErrorDelegate;
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.NavigationMessageListNormal;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.NavigationMessageListNormalController;
import pl.wp.pocztao2.ui.customcomponents.toolbar.ToolbarHelperBase;
import pl.wp.pocztao2.ui.customcomponents.toolbar.messagelist.ToolbarMessageListHelper;
import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigationList;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsString;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.file.FileOpener;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.XdList;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.swiperefresh.SwipeRefreshLayout;

/**
 * Abstract base that is both the cell callback for its list and an IEventListener, so one instance
 * handles taps and data events for the conversation it holds.
 */
public abstract class FragmentMessageList
        extends FragmentBaseNavigationList
        implements CellMessage.CellMailCallback, IEventListener {
    /**
     * Result code that finishWithAltResult hands to the host activity before backing out.
     */
    private static final int RESULT_CLC = 3;
    /**
     * Result code that finishWithResult hands to the host activity before backing out.
     */
    private static final int RESULT_CLI = 2;
    public IConversationDao conversationDao;
    public IDownloadsDao downloadsDao;
    public OutboxMessageErrorDelegate.Factory outboxErrorDelegateFactory;
    public Connection connection;
    public CellMessageWebViewCacher.Factory webViewCacherFactory;
    public EventBinder eventBinder;
    public NavigationMessageListNormalController.Factory navigationControllerFactory;
    public LiteDraftsManager draftsManager;
    /**
     * Tag added to every download request this fragment sends; download events whose bundle lacks
     * it are ignored. It is this instance's toString text, fixed at construction.
     */
    public final String ownerKey = this.toString();
    public IEventManager eventManager;
    public StatsService statsService;
    public TimeRelatedStatsService timeRelatedStatsService;
    /**
     * View of the attachment tapped most recently; the download result restores this view, so a
     * second tap before the first result arrives changes which view gets restored.
     */
    public View attachmentView;
    /**
     * Copied from the conversation in setConversation and used as the title cell text; setting a
     * null conversation leaves the old value in place.
     */
    public String subject;
    public NavigationMessageListNormalController navigationController;
    public boolean enabled = true;
    /**
     * Must be set before refreshData first runs, which onResume triggers, because it is
     * dereferenced without a null check.
     */
    public UpdatedListener updatedListener;
    public ToolbarMessageListHelper toolbarHelper;
    /**
     * May be null; refreshData then shows the empty state, and the event and draft handlers skip
     * their conversation checks.
     */
    public Conversation conversation;
    public CellMessageWebViewCacher webViewCacher;
    /**
     * The five static accessors below return the fragment's list or refresh layout; the toolbar
     * layout listener in onCreateView reaches those views through them.
     */
    public static XdList getListView(FragmentMessageList fragment) {
        return fragment.list;
    }
    public static XdList getListViewForPadding(FragmentMessageList fragment) {
        return fragment.list;
    }
    public static SwipeRefreshLayout getRefreshLayoutForProgress(FragmentMessageList fragment) {
        return fragment.refreshLayout;
    }
    public static SwipeRefreshLayout getRefreshLayoutForOffset(FragmentMessageList fragment) {
        return fragment.refreshLayout;
    }
    public static SwipeRefreshLayout getRefreshLayout(FragmentMessageList fragment) {
        return fragment.refreshLayout;
    }
    @Override
    public void onParticipantClick(MessageParticipant participant) {
        // The contact card gets the participant's email, name and short name under fixed keys, and
        // a slide transition is applied after it starts.
        Intent intent = new Intent(requireHostActivity(), ActivityContactCard.class);
        intent.putExtra("KEY_SENDER_MAIL", participant.getEmail());
        intent.putExtra("KEY_SENDER_NAME", participant.getName());
        intent.putExtra("KEY_SENDER_SHORT_NAME", participant.getShortName());
        startActivity(intent);
        UtilsTransitions.applySlideTransition(requireHostActivity());
}
    @Override
    public void onEvent(Enum type, DataBundle data) {
        // An unread flag set on the conversation being shown is undone at once, so the open
        // conversation stays read; flags cleared, or changes to other conversations, are ignored.
        if (type == IConversationDao.Events.UNREAD_FLAG_CHANGED) {
            ConversationUnreadFlagRequest msg = (ConversationUnreadFlagRequest) data.getPayload();

            if (msg != null
                    && conversation != null
                    && msg.getFlags().isUnread()
                    && msg.getIds().contains(conversation.getConversationId())) {
                markConversationRead();
            }
        } else if (type == IConversationDao.Events.NEW_MESSAGE_RECEIVED) {
            // A new message re-runs refreshData, which in this class only switches between the
            // empty and content states.
            refreshData(false, false);
        }
        // Download events are matched against ownerKey whatever the event type; onDownloadResult
        // checks it again.
        if (data.contains(ownerKey)) {
            if (type == IDownloadsDao.Events.DATA_RESPONSE) {
                onDownloadResult(data, true);
            } else if (type == IDownloadsDao.Events.ON_ERROR) {
                onDownloadResult(data, false);
        }
    }
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on navigationControllerFactory being injected before onCreate;
        // getNavigationComponent later passes this controller on.
        navigationController = navigationControllerFactory.create(this);
}
    public void finishWithResult(Intent data) {
        // The result is set before back navigation is triggered, so the caller receives
        // RESULT_CLI.
        requireActivity().setResult(RESULT_CLI, data);
        requireActivity().onBackPressed();
}
    public void finishWithAltResult(Intent data) {
        // Same as finishWithResult, but reports RESULT_CLC.
        requireActivity().setResult(RESULT_CLC, data);
        requireActivity().onBackPressed();
}
    public void saveDraft(String content) {
        draftsManager.save(content);
}
    public boolean isEnabled() {
        return enabled;
}
    @Override
    public void onCellClick(ACell cell) {
        // Show-more is tested first; a message cell is bound by the subclass, and if its draft
        // failed to send the error dialog follows.
        if (cell instanceof CellMessageShowMore) {
            onShowMoreClicked((CellMessageShowMore) cell);
        } else if (cell instanceof CellMessage) {
            CellMessage msg = (CellMessage) cell;

            bindMessageCell(msg);

            if (msg.getDataMessage().getDraftState().isSendFailed()) {
                showSendError(msg.getDataMessage());
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Draft deletion and draft send-status changes reach this fragment from here until
        // onDestroyView unregisters the binder; both handlers end in refreshData.
        eventBinder.
                addObjectHandler(DraftDeletedResponse.class, response -> this.onDraftDeleted((DraftDeletedResponse) response))
                .addObjectHandler(DraftSendStatusChanged.class, response -> this.onDraftStatusChanged((DraftSendStatusChanged) response))
                .register();
        setHasOptionsMenu(true);
        // The toolbar belongs to the host activity's layout; if it is absent, no padding, spinner
        // offset or toolbar helper is set up, and toolbarHelper stays null.
        final Toolbar toolbar = requireHostActivity().findViewById(pl.wp.pocztao2.R.id.custom_toolbar);
        if (toolbar != null) {
            toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Layout passes that report zero height are skipped, so the work waits until
                    // the toolbar has been measured.
                    if (toolbar.getHeight() > 0) {
                        try {
                            // Top padding equal to the toolbar height, with clipping off, lets
                            // rows scroll under the toolbar while the first row starts below it.
                            FragmentMessageList.getListView(FragmentMessageList.this).setPadding(0, toolbar.getHeight(), 0, 0);
                            FragmentMessageList.getListViewForPadding(FragmentMessageList.this).setClipToPadding(false);
                            // The refresh spinner moves from above the list to just below the
                            // toolbar; with height 168 and diameter 80 the start is -168 + 40 =
                            // -128 and the end is 168 + 40 = 208.
                            FragmentMessageList.getRefreshLayout(FragmentMessageList.this).setProgressViewOffset(false, -toolbar.getHeight() + FragmentMessageList.getRefreshLayoutForProgress(FragmentMessageList.this).getProgressCircleDiameter() / 2, toolbar.getHeight() + FragmentMessageList.getRefreshLayoutForOffset(FragmentMessageList.this).getProgressCircleDiameter() / 2);
                        } catch (Exception e) {
                            ScriptoriumExtensions.logThrowableWithTag(e, this);
                        }
                        // Removal comes after the try, so the listener runs once even when the
                        // padding step failed; later changes to the toolbar height are not
                        // tracked.
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            });
            setToolbarHelper2(new ToolbarMessageListHelper());
            // The cast expects an ActivityMessageList host; any other host throws
            // ClassCastException here.
            toolbarHelper.setupToolbar(toolbar, (ActivityMessageList) requireHostActivity());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    public void setToolbarHelper2(ToolbarHelperBase helper) {
        // Only a ToolbarMessageListHelper is accepted; null also fails the instanceof test and
        // gets the exception.
        if (helper instanceof ToolbarMessageListHelper) {
            toolbarHelper = (ToolbarMessageListHelper) helper;
        } else {
            throw new InvalidParameterException("setToolbarHelper() argument must be of type: ToolbarMessageListHelper");
        }
}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button finishes the whole host activity instead of popping only this
        // fragment.
        if (item.getItemId() == android.R.id.home) {
            requireHostActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
}
    @Override
    public void onDestroyView() {
        // Unregistered before the superclass tears down the view, which pairs it with the register
        // call in onCreateView.
        eventBinder.unregister();

        super.onDestroyView();
}
    public final void markConversationRead() {
        // markAsRead takes a list, so the current conversation is wrapped in a one-element list.
        List<Conversation> list = new ArrayList();

        list.add(conversation);

        conversationDao.markAsRead(list);
}
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;

        // A null conversation clears the field but leaves subject, read state and statistics
        // untouched.
        if (conversation == null) {
            return;
        }

        subject = conversation.getSubject();

        // The DAO is called only for a conversation that is still unread.
        if (conversation.isUnread()) {
            markConversationRead();
        }
        // Commits the load-time timer that onResume started, with a success flag; onPause commits
        // the same key with false.
        timeRelatedStatsService.commitEvent("a_wczytanie_rozwinietych_wiadomosci", true);
}
    @Override
    public void onPause() {
        // Pairs with the timers started in onResume; the listener is removed before super.onPause,
        // so no events arrive while paused.
        timeRelatedStatsService.commitEvent("a_wczytanie_rozwinietych_wiadomosci", false);
        timeRelatedStatsService.commitEventWithoutResult("v_Konwersacja_czytanie");
        eventManager.unregisterListener(this);
        super.onPause();
}
    @Override
    public void onResume() {
        super.onResume();
        // Timers start before the listener is registered and before refreshData picks the content
        // or empty state.
        timeRelatedStatsService.startTimer("a_wczytanie_rozwinietych_wiadomosci");
        timeRelatedStatsService.startTimer("v_Konwersacja_czytanie");
        statsService.logDotEvent("Konwersacja_czytanie");
        eventManager.registerListener(this);

        refreshData(false, false);
    }
    /**
     * Cells are the title, then the subclass's message cells, then a bottom spacer. When the
     * fragment is not added, only the spacer is returned. When buildMessageCells throws, the error
     * is logged and the list holds just the title and the spacer.
     */
    public final ArrayList buildCells() {
        ArrayList cells = new ArrayList<>();
        if (isAdded()) {
            cells.add(new CellMessageTitle(subject));
            try {
                cells.addAll(buildMessageCells());
            } catch (Exception e) {
                ScriptoriumExtensions.logThrowableWithTag(e, this);
            }
        }
        // The spacer is added in every case, so the returned list is never empty.
        cells.add(new CellBottomSpacer());
        return cells;
    }
    @Override
    public ArrayList getData() {
        return buildCells();
    }
    @Override
    public void onContentViewLaidOut(View view) {
        super.onContentViewLaidOut(view);
        // toolbarHelper is null when onCreateView found no toolbar.
        if (toolbarHelper != null) {
            toolbarHelper.setListView(list);
        }

        // A new cacher is created each time the content view is laid out, bound to the current
        // list and host activity.
        webViewCacher = webViewCacherFactory.create(list, (AppCompatActivity) requireHostActivity(), this);
    }
    @Override
    public void onListReady(XdList list) {
}
    @Override
    public BaseNavigationComponent getNavigationComponent() {
        return new NavigationMessageListNormal(requireHostActivity(), navigationController);
    }
    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is turned off for this list.
        return false;
}
    @Override
    public Context getContext() {
        // The host activity serves as this fragment's context.
        return requireHostActivity();
    }
    public final void showSendError(final IMessage message) {
        // Does nothing while the fragment is detached; the dialog's callback only returns Unit,
        // and the last argument is null.
        if (isAdded()) {
            outboxErrorDelegateFactory
                    .create(message)
                    .showSendErrorDialog(requireHostActivity(), () -> Unit.INSTANCE, null);
    }
}
    public Conversation getConversation() {
        return conversation;
    }
    public final void onDraftDeleted(DraftDeletedResponse response) {
        refreshData(false, false);
    }
    public final void onDraftStatusChanged(DraftSendStatusChanged response) {
        // A null conversation ignores the event; otherwise the loop triggers at most one refresh
        // and returns at the first matching message.
        if (conversation != null) {
            for (IMessage message : conversation.getMessages()) {
                // Without a draft id any change refreshes the list
                if (response.getDraftId() == null || Objects.equals(message.getDraftId(), response.getDraftId())) {
                    refreshData(false, false);
                    return;
                }
            }
        }
    }
    public String onDraftCellClicked(CellMessageDraft cellMessageDraft) {
        // The draft id is passed to openDraft and also returned to the caller.
        String draftId = cellMessageDraft.getDraftId();
        openDraft(draftId);
        return draftId;
    }
    public void onTextSubmitted(String query) {
        onSearchText(query);
    }
    @Override
    public void refreshData(boolean background, boolean fromPullToRefresh) {
        // Neither flag changes the outcome here; the state depends only on whether a conversation
        // is set.
        if (conversation == null) {
            updatedListener.showEmpty();
            return;
        }
        updatedListener.showContent();
    }
    @Override
    public Set getEventTypes() {
        // While registered, between onResume and onPause, the listener receives only these six
        // event types.
        Set<Enum> types = new HashSet<>();

        types.add(IDownloadsDao.Events.DATA_RESPONSE);
        types.add(IDownloadsDao.Events.ON_ERROR);
        types.add(IConversationDao.Events.NEXT_CONVERSATION);
        types.add(IConversationDao.Events.ON_ERROR);
        types.add(IConversationDao.Events.UNREAD_FLAG_CHANGED);
        types.add(IConversationDao.Events.NEW_MESSAGE_RECEIVED);

        return types;
    }
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
    }
    public final void onDownloadResult(DataBundle data, boolean success) {
        // The ownerKey check is repeated so that direct callers passing another requester's bundle
        // are ignored as well.
        if (data.contains(ownerKey)) {
            // The unboxing expects every owned bundle to carry showIndicators, which
            // onAttachmentClick puts on each request it sends.
            boolean showIndicators = (boolean) data.get("showIndicators");

            if (success) {
                Attachment attachment = (Attachment) data.get("attachment");
                File file = (File) data.getPayload();

                // The file is opened only while the fragment is attached and the bundle carried an
                // attachment, whose MIME type is passed to FileOpener.
                if (isAdded() && attachment != null) {
                    // The progress was shown only if the device was connected at request time, so
                    // it is reversed only in that case.
                    if (showIndicators) {
                        CellAttachment.showContentHidingProgress(requireHostActivity(), attachmentView);
                    }
                    new FileOpener().openFile(requireHostActivity(), file, attachment.getMimeType());
                }
            } else {
                if (isAdded()) {
                    // Same restoration as on success, so the attachment view comes back before the
                    // error is shown.
                    if (showIndicators) {
                        CellAttachment.showContentHidingProgress(requireHostActivity(), attachmentView);
                    }
                    // The error payload is cast to Exception and shown against the host activity.
                    UtilsUI.showError((Exception) data.getPayload(), requireHostActivity(), true);
                }
            }
        }
    }
    @Override
    public void onAttachmentClick(Attachment attachment, IMessage message, final int photoNumber, View view) {
        // Remembered so the download result can restore this view's content.
        attachmentView = view;

        if (TextUtils.isEmpty(attachment.getMimeType()) || "*/*".equals(attachment.getMimeType())) {
            attachment.setMimeType(UtilsString.getMimeTypeFromName(attachment.getName()));
        }
        // Any type containing "image" opens the lightbox at the tapped photo index instead of
        // downloading; the message is identified by its mail id.
        if (attachment.getMimeType().contains("image")) {
            Intent intent = new Intent(requireHostActivity(), ActivityLightbox.class);

            intent.putExtra("BUNDLE_TYPE", ActivityLightbox.SourceType.MESSAGE);
            intent.putExtra("BUNDLE_MESSAGE_LOCAL_ID", message.getMailId());
            intent.putExtra("TAG_CONVERSATION_POSITION_PHOTO", photoNumber);
            startActivity(intent);
            UtilsTransitions.resetFadeTransition(requireHostActivity());
            return;
        }
        // Other attachments are downloaded only when the storage permission check passes (request
        // code 22) and a file URL exists; otherwise the tap has no further effect here.
        if (Utils.requestStoragePermission(requireHostActivity(), 22) && attachment.getFileUrl() != null) {
            // Connectivity is sampled once and stored in the bundle, so the result handler undoes
            // exactly the indicators shown now.
            boolean showIndicators = connection.isConnected();

            if (showIndicators) {
                CellAttachment.showProgressHidingContent(requireHostActivity(), view);
            }

            // The host part of the file URL is stripped, leaving the download path
            DataBundle data = (new DataBundle()).setPayload(new Pair(attachment.acquireAttachmentFilePath(), attachment.getName()));

            // The ownerKey tag marks the response as this fragment's, and the attachment travels
            // with it so the file can be opened later.
            data.putKey(ownerKey);
            data.put("attachment", attachment);
            data.put("showIndicators", showIndicators);
            downloadsDao.request(data);
        }
}
    public String getLastNonDraftMailId() {
        if (conversation != null) {
            // Walks from the newest index down and returns the first non-draft's mail id; for
            // [sent, sent, draft] it returns the id at index 1, and with no messages or only
            // drafts it returns null.
            for (int i = conversation.getMessagesCount() - 1; i > -1; i--) {
                if (!conversation.getMessages().get(i).isDraft()) {
                    return conversation.getMessages().get(i).getMailId();
                }
            }
        }
        return null;
    }
    public void resetFabTranslation() {
        View rootView = getView();

        if (rootView != null) {
            View fabContainer = rootView.findViewById(pl.wp.pocztao2.R.id.fab_container);

            if (fabContainer != null) {
                // Zero cancels any offset set by translateFab.
                fabContainer.setTranslationY(0);
        }
    }
}
    public void translateFab(int fabTranslationY) {
        View rootView = getView();

        if (rootView != null) {
            View fabContainer = rootView.findViewById(pl.wp.pocztao2.R.id.fab_container);

            if (fabContainer != null) {
                // The value is negated so a positive argument lifts the FAB container; 48 moves it
                // 48 pixels up.
                fabContainer.setTranslationY(-fabTranslationY);
        }
    }
}
    /**
     * Subclass hooks for search, show-more expansion, opening a draft, binding a tapped message
     * cell, and producing the message cells placed between the title and the spacer.
     */
    public abstract void onSearchText(String query);
    public abstract void onShowMoreClicked(CellMessageShowMore cell);
    public abstract void openDraft(String draftId);
    public abstract void bindMessageCell(CellMessage cellMessage);
    public abstract List buildMessageCells();
    /**
     * Receives the state refreshData picks: content when a conversation is set, empty otherwise.
     */
    public interface UpdatedListener {
        void showContent();
        void showEmpty();
}
}
