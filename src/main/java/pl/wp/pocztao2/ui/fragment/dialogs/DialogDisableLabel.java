/*
 * Builds a confirmation dialog that, on the positive button, switches a segregator label off by
 * sending a SegregatorData with status "off" and the given label id to the segregator DAO. Cancel
 * only closes the dialog.
 */
package pl.wp.pocztao2.ui.fragment.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorData;
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox;

public final class DialogDisableLabel {

    /**
     * The dialog is only created, not shown, so the caller must show it. labelName fills the
     * message template, while label is the id sent on confirm.
     */
    public static Dialog createDisableLabelDialog(final Context context, FragmentMainInbox fragmentMainInbox, final int label, final String labelName) {
        return new AlertDialog.Builder(context, R.style.simple_dialog)
                .setTitle(R.string.disable_label_dialog_title)
                .setMessage(context.getString(R.string.disable_label_dialog_message_template, labelName))
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SegregatorData segregatorData = new SegregatorData();
                        segregatorData.setStatus("off");
                        segregatorData.setLabel(label);
                        // Runs on the click, after the builder has already returned, so label is
                        // captured as a final parameter and a DAO is fetched from DaoFactory on
                        // each confirm.
                        DaoFactory.createSegregatorDao().setSegregator(segregatorData);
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
