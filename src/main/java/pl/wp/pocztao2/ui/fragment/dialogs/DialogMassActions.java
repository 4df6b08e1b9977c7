/*
 * Builds a confirmation dialog for a bulk action on selected messages and segregators. The action
 * id picks the title and the question verb, and the selection sizes shape the Polish question
 * text. Confirming routes the same action id to the matching NavigationInboxEdit listener method.
 * Move and copy share one title and wording but call different listener methods, and cancel does
 * nothing beyond closing.
 */
package pl.wp.pocztao2.ui.fragment.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.inbox.NavigationInboxEdit;

public final class DialogMassActions {

    /**
     * action should be one of the five mass-action menu ids; any other id leaves the title empty,
     * leaves only the question prefix in the text and makes confirm do nothing.
     * selectedListingObjects must not be null, as isEmpty is called on it.
     */
    public static Dialog createMassActionsDialog(
            final Context context,
            final NavigationInboxEdit.NavigationInboxEditListener listener,
            final int action,
            List<IListingObject> selectedListingObjects,
            int selectedMessageCount) {

        String title = "";
        String messageAction = "Czy chcesz ";

        switch(action) {
            case R.id.navigation_item_mass_delete:
                title = context.getString(R.string.permanent_delete_dialog_single_title);
                messageAction += "usunąć ";
                break;

            case R.id.navigation_item_mass_read:
                title = context.getString(R.string.mass_action_dialog_read_title);
                messageAction += "oznaczyć jako przeczytane ";
                break;

            case R.id.navigation_item_mass_unread:
                title = context.getString(R.string.mass_action_dialog_unread_title);
                messageAction += "oznaczyć jako nieprzeczytane ";
                break;

            // Move and copy fall through to the same title and verb, so the text cannot tell them
            // apart; only the confirm switch below separates them.
            case R.id.navigation_item_mass_move:
            case R.id.navigation_item_mass_copy:
                title = context.getString(R.string.mass_action_dialog_move_title);
                messageAction += "przenieść ";
                break;
        }

        // The messages part appears only when at least one message is selected; with zero it is
        // empty and the segregator part starts the sentence.
        String messageToMovedMessages = selectedMessageCount > 0 ? "zaznaczone wiadomości" : "";

        String segregatorString = "";
        if (!selectedListingObjects.isEmpty()) {
            // The joining word is added only when a messages part comes before it, so the
            // segregator part never opens with a bare connector.
            segregatorString = selectedMessageCount > 0 ? " oraz " : "";

            // One segregator uses the singular wording followed by its name; two or more use the
            // plural wording and a comma-separated list of names.
            if (selectedListingObjects.size() == 1) {
                segregatorString += "zawartość segregatora " + selectedListingObjects.get(0).getName();
            }
            else {
                segregatorString += "zawartość segregatorów ";

                StringBuilder segregatorStringBuilder = new StringBuilder();
                segregatorStringBuilder.append(segregatorString);

                for (int i = 0; i < selectedListingObjects.size(); i++) {
                    String segregatorName = selectedListingObjects.get(i).getName();

                    // The separator goes after every name but the last, e.g. names A, B, C give
                    // "A, B, C" with no trailing comma.
                    if (i == selectedListingObjects.size() - 1) {
                        segregatorStringBuilder.append(segregatorName);
                    }
                    else {
                        segregatorStringBuilder.append(String.format("%s, ", segregatorName));
                    }
                }

                segregatorString = segregatorStringBuilder.toString();
            }
        }

        // Example: 3 selected messages and segregators A and B give the verb + "zaznaczone
        // wiadomości" + " oraz " + the plural wording + "A, B" + "?". With nothing selected only
        // the verb and the question mark remain.
        final String message = String.format("%s%s%s?",
                messageAction,
                messageToMovedMessages,
                segregatorString);

        return new AlertDialog.Builder(context, R.style.simple_dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // action is checked again at click time; it is final so the anonymous
                        // listener can capture it.
                        switch(action) {
                            case R.id.navigation_item_mass_delete:
                                listener.deleteSelected();
                                break;

                            case R.id.navigation_item_mass_read:
                                listener.markSelectedAsRead();
                                break;

                            case R.id.navigation_item_mass_unread:
                                listener.markSelectedAsUnread();
                                break;

                            case R.id.navigation_item_mass_move:
                                listener.moveSelected();
                                break;

                            case R.id.navigation_item_mass_copy:
                                listener.copySelected();
                                break;
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                }).create();
    }
}
