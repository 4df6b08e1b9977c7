/*
 * Shows one draft's snippet with two tap targets, one for delete and one for editing the draft.
 * Both tap handlers first check markedToDelete: a marked draft only shows a message and does
 * nothing else. Delete goes to the injected DeleteDraftWithSnackbar together with the fragment and
 * this cell. A tap on the text starts the message activity's edit-draft intent for draftId with a
 * slide transition. The marked state is read once at construction and later changed only through
 * setMarkedToDelete.
 */
package pl.wp.pocztao2.ui.cells;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.ui.activity.message.ActivityMessage;
import pl.wp.pocztao2.ui.cells.actions.DeleteDraftWithSnackbar;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementText;

public class CellMessageDraft extends ACell {
    /**
     * Not final, but assigned only in the constructor in this class.
     */
    public DeleteDraftWithSnackbar deleteAction;

    public final Activity activity;

    public final String draftId;

    public final FragmentMessageList fragment;

    public boolean markedToDelete;
    
    public CellMessageDraft(
            final Activity activity, final IMessage message, final FragmentMessageList fragment,
            final DeleteDraftWithSnackbar deleteAction) {
        this.deleteAction = deleteAction;
        this.activity = activity;
        this.fragment = fragment;
        draftId = message.getDraftId();
        // A snapshot of the draft state when the cell is built. Later changes reach the cell only
        // through setMarkedToDelete.
        markedToDelete = message.getDraftState().getUserActionsState().isMarkedToDelete();
        addElements(new CellElementText(R.id.cell_subtitle, message.getSnippet()));
    }

    @Override
    public int getType() {
        return R.layout.cell_message_draft;
    }

    /**
     * Click listeners are attached on every bind, onto the view returned by the superclass.
     */
    @Override
    public View bindView(View v, LayoutInflater inflater, IRefreshable refreshable) {
        View view = super.bindView(v, inflater, refreshable);
        view.findViewById(R.id.cell_message_draft_delete).setOnClickListener(this::onDeleteClick);
        view.findViewById(R.id.cell_message_draft_text_wrapper).setOnClickListener(this::onTextClick);
        return view;
    }

    public String getDraftId() {
        return draftId;
    }

    /**
     * An exception thrown by the delete action is logged and not rethrown, so the click handler
     * never fails.
     */
    public final void onDeleteClick(final View view) {
        if (canOpen()) {
            try {
                deleteAction.deleteDraft(fragment, this);
            } catch (final Exception e) {
                ScriptoriumExtensions.logTrace(e, this);
            }
        }
    }

    public final void onTextClick(final View view) {
        if (canOpen()) {
            final Intent intent = ActivityMessage.newEditDraftIntent(activity, draftId);
            UtilsTransitions.startActivityWithSlide(activity, intent);
        }
    }

    public void setMarkedToDelete(boolean markedToDelete) {
        this.markedToDelete = markedToDelete;
    }

    /**
     * Has a side effect: when the draft is marked for deletion it shows the draft_marked_to_delete
     * message before returning false.
     */
    public final boolean canOpen() {
        if (markedToDelete) {
            UtilsUI.showMessage(R.string.draft_marked_to_delete);
            return false;
        }
        return true;
    }

}
