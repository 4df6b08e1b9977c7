/*
 * Builds a Material Snackbar over the message list that offers an undo for inbox moves, permanent
 * draft deletion and read/unread marking. The three-argument constructor creates and styles the
 * snackbar and fills the shared activity and snackbar fields. The bundle constructors and
 * applyReadUnreadUndo then follow one sequence: setUndoAction attaches the click handler, show()
 * displays the bar, and an attach-state listener runs the deferred work once the snackbar view
 * leaves the window. An undo click removes that listener before reverting, so the deferred work
 * never runs after an undo.
 */
package pl.wp.pocztao2.ui.customcomponents.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.scriptorium.Scriptorium;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.PermanentDraftDeleteBundle;
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.UndoInboxMoveBundle;
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.base.AUndoInboxReadUnreadBundle;
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsUI;

public class SnackbarHelper {
    public Activity activity;
    /**
     * Stays null when any constructor argument is null or containerView has no rl_message_list;
     * the listener helpers check for this, and setUndoAction then returns null.
     */
    public Snackbar snackbar;

    /**
     * Leaves both fields null; showUndoReadUnread still works on such an instance because it
     * builds its own helper from the bundle.
     */
    public SnackbarHelper() {
    }

    public SnackbarHelper(Activity activity, View containerView, SnackBarActions action) {
        // All three arguments are required; otherwise the object keeps null fields and no snackbar
        // exists.
        if (activity != null && containerView != null && action != null) {
            this.activity = activity;
            // The snackbar is anchored to the rl_message_list child, not to containerView itself.
            View container = containerView.findViewById(R.id.rl_message_list);
            if (container != null) {
                // getActionLabel reads activity resources, which is why activity is assigned above
                // before this call.
                Snackbar snackbar = Snackbar.make(container, getActionLabel(action), Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundResource(R.drawable.background_undo_bar);
                TextView tvMessage = snackbarView.findViewById(R.id.tv_undo_message);
                tvMessage.setTextColor(Color.WHITE);
                tvMessage.setTypeface(null, Typeface.BOLD);
                TextView tvAction = snackbarView.findViewById(R.id.tv_undo);
                tvAction.setTextColor(Color.WHITE);
                this.snackbar = snackbar;
            }
        }
    }

    public SnackbarHelper(UndoInboxMoveBundle undoInboxMoveBundle) {
        this(undoInboxMoveBundle.getActivity(), undoInboxMoveBundle.getView(), undoInboxMoveBundle.getAction());
        // The fragment keeps the snackbar through setUndoSnackbar; showUndoBar clears it again on
        // detach or on undo.
        if (undoInboxMoveBundle.isValid() && snackbar != null) {
            undoInboxMoveBundle.getFragment().setUndoSnackbar(snackbar);
            // No deferred work is passed, so detaching only clears the fragment's snackbar; undo
            // flags the same move operation object as an undo and points its target at its source
            // label before sending it to the conversation DAO.
            showUndoBar(
                    undoInboxMoveBundle.getFragment(),
                    null,
                    () -> {
                        //switch source/target
                        undoInboxMoveBundle.getMoveOperation().thisIsUndoOperation(true);
                        undoInboxMoveBundle.getMoveOperation().setTargetLabel(undoInboxMoveBundle.getMoveOperation().getSourceLabel());
                        DaoFactory.createConversationDao().move(undoInboxMoveBundle.getMoveOperation());
                    });
        }
    }

    //Delete draft
    public SnackbarHelper(PermanentDraftDeleteBundle permanentDraftDeleteBundle) {
        this(permanentDraftDeleteBundle.getActivity(), permanentDraftDeleteBundle.getView(), permanentDraftDeleteBundle.getAction());
        if (permanentDraftDeleteBundle.isValid()) {
            try {
                // Deletes the draft permanently once the snackbar view detaches, so deletion
                // happens only if the bar goes away without an undo.
                final View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        permanentDraftDeleteBundle.getFragment().deleteDraftPermanently(
                                permanentDraftDeleteBundle.getCell().getItem());
                    }
                };
                // Only DRAFT_PERMANENT_DELETE takes the cell out of the list up front, keeping its
                // index so undo can put it back at the same position.
                boolean isDraftDelete = permanentDraftDeleteBundle.getAction() == SnackBarActions.DRAFT_PERMANENT_DELETE;
                Integer indexToRemove = null;
                if (isDraftDelete) {
                    indexToRemove = permanentDraftDeleteBundle.getFragment().removeCell(permanentDraftDeleteBundle.getCell());
                    // A null index means the cell isn't in the main list; the throw skips to the
                    // catch, so no bar is shown and no deletion listener is registered.
                    if (indexToRemove == null) {
                        throw new Exception("Cell to remove isn't attached to the main list!");
                    }
                }
                // Effectively final copies so the undo lambda can capture these values.
                boolean finalIsDraftDelete = isDraftDelete;
                Integer finalIndexToRemove = indexToRemove;
                // Undo clears the deleted flag and drops the detach listener before restoring the
                // cell, so the later detach doesn't delete the draft; requiresInternet is false,
                // so it works offline.
                setUndoAction(view -> {
                    permanentDraftDeleteBundle.getCell().setDeleted(false);
                    removeAttachStateListener(onAttachStateChangeListener);
                    if (finalIsDraftDelete) {
                        permanentDraftDeleteBundle.getFragment().restoreCell(finalIndexToRemove);
                    }
                }, false).show();
                // Registered only after show(), once the bar is on screen.
                addAttachStateListener(onAttachStateChangeListener);
            } catch (Exception e) {
                ScriptoriumExtensions.logException(e, this);
            }
        } else {
            // An invalid bundle is only logged; a snackbar may have been built by the delegated
            // constructor but is never shown.
            Scriptorium.logMessage(SnackbarHelper.class.getSimpleName(), "Wrong PermanentDraftDeleteBundle parameters!");
        }
    }

    //Read and Unread
    public void showUndoReadUnread(AUndoInboxReadUnreadBundle undoReadUnreadBundle) {
        // A fresh helper is created per call, so each undo bar has its own snackbar and listener;
        // failures are logged rather than thrown.
        SnackbarHelper snackbarHelper = new SnackbarHelper(
                undoReadUnreadBundle.getActivity(),
                undoReadUnreadBundle.getView(),
                undoReadUnreadBundle.getAction());
        try {
            snackbarHelper.applyReadUnreadUndo(undoReadUnreadBundle);
        } catch (Exception e) {
            ScriptoriumExtensions.logException(e, this);
        }
    }

    public final void applyReadUnreadUndo(AUndoInboxReadUnreadBundle undoReadUnreadBundle) {
        // Nothing happens, and no bar is shown, unless the bundle's id list passes
        // Utils.isNotEmpty.
        if (Utils.isNotEmpty(undoReadUnreadBundle.getIds())) {
            undoReadUnreadBundle.getFragment().setUndoSnackbar(snackbar);
            // Optimistic local update: only items found for the ids that are Conversation
            // instances get the new unread flag, and the list is refreshed before any server call.
            for (IListingObject cell : undoReadUnreadBundle.getFragment().getAdapter().findItems(undoReadUnreadBundle.getIds())) {
                if (cell instanceof Conversation) {
                    ((Conversation) cell).setUnread(undoReadUnreadBundle.isUnread());
                }
            }
            undoReadUnreadBundle.getFragment().refreshList();

            // The server call is deferred to detach. For example, with isUnread true the cells
            // already show unread and markAsUnread is sent only when the bar disappears without
            // undo; undo reloads the adapter instead of resetting flags by hand.
            showUndoBar(
                    undoReadUnreadBundle.getFragment(),
                    () -> {
                        if (undoReadUnreadBundle.isUnread()) {
                            DaoFactory.createConversationDao().markAsUnread(undoReadUnreadBundle.getIds());
                        } else {
                            DaoFactory.createConversationDao().markAsRead(undoReadUnreadBundle.getIds());
                        }
                    },
                    () -> {
                        //perform reverse operation
                        undoReadUnreadBundle.getFragment().getAdapter().reload();
                    });
        }
    }

    /**
     * Method displays undo bar in place of function invocation.
     *
     * @param mainInboxFragment Fragment which holds data for UI changed. Changes committed on the data
     *                          will be reverted after undo action. After those changes user can reverse operation
     *                          performed on the data by another methods which are called inside.
     * @param dataStateReverter Method that will contain logic of setting changed data to original values.
     * @param dataUpdater       Method that will contain logic of performing back-end operation after time out.
     */
    public final void showUndoBar(FragmentMainInbox mainInboxFragment, Runnable dataUpdater, Runnable dataStateReverter) {
        try {
            // On detach the fragment's undo snackbar is cleared first, then dataUpdater runs if
            // one was given.
            final View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    mainInboxFragment.clearUndoSnackbar();
                    if (dataUpdater != null) {
                        dataUpdater.run();
                    }
                }
            };
            // Undo also clears the fragment's snackbar and removes the detach listener, so
            // dataUpdater is skipped; then dataStateReverter runs if present.
            setUndoAction(view -> {
                mainInboxFragment.clearUndoSnackbar();
                removeAttachStateListener(onAttachStateChangeListener);
                if (dataStateReverter != null) {
                    dataStateReverter.run();
                }
            }, false).show();
            // Added after show(), following the same order as the draft-delete constructor.
            addAttachStateListener(onAttachStateChangeListener);
        } catch (Exception e) {
            ScriptoriumExtensions.logException(e, this);
        }
    }


    public final void addAttachStateListener(View.OnAttachStateChangeListener listener) {
        if (snackbar != null && snackbar.getView() != null) {
            snackbar.getView().addOnAttachStateChangeListener(listener);
        }
    }

    public final void removeAttachStateListener(View.OnAttachStateChangeListener listener) {
        if (snackbar != null && snackbar.getView() != null) {
            snackbar.getView().removeOnAttachStateChangeListener(listener);
        }
    }

    /**
     * The action label comes from R.string.undo_action. When requiresInternet is true and the app
     * is offline, a no_connection toast replaces the listener call, and each accepted click first
     * sends the "a_cofnij" stats event. Returns the snackbar, which may be null.
     */
    public final Snackbar setUndoAction(View.OnClickListener listener, boolean requiresInternet) {
        if (snackbar != null) {
            snackbar.setAction(activity.getResources().getString(R.string.undo_action), view -> {
                if (ApplicationPoczta.isOnline() || !requiresInternet) {
                    StatsHelper.sendFlurryEvent("a_cofnij");
                    listener.onClick(view);
                } else {
                    UtilsUI.showToast(R.string.no_connection);
                }
            });
        }
        return snackbar;
    }

    /**
     * Each of the seven SnackBarActions has a case; the trailing return null exists because a
     * switch statement without a default doesn't satisfy Java's return rule.
     */
    public final CharSequence getActionLabel(SnackBarActions action) {
        switch (action) {
            case DELETE:
                return activity.getResources().getString(R.string.listing_move_to_trash);
            case MOVE:
                return activity.getResources().getString(R.string.listing_move_to_folder);
            case READ:
                return activity.getResources().getString(R.string.listing_mark_as_read);
            case UNREAD:
                return activity.getResources().getString(R.string.listing_mark_as_unread);
            case SPAM:
                return activity.getResources().getString(R.string.listing_mark_as_spam);
            case UNSPAM:
                return activity.getResources().getString(R.string.listing_mark_as_unspam);
            case DRAFT_PERMANENT_DELETE:
                return activity.getResources().getString(R.string.draft_delete_single);
        }
        return null;
    }

    public enum SnackBarActions {
        DRAFT_PERMANENT_DELETE,
        DELETE,
        MOVE,
        READ,
        UNREAD,
        SPAM,
        UNSPAM
    }
}
