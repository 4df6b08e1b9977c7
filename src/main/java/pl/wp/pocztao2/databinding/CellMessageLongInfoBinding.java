/*
 * Binds a ConstraintLayout subtree holding ten views: one ImageButton, five TextViews, three
 * LinearLayouts and one Group. bind looks them up by id in a fixed order and builds the binding,
 * or throws NullPointerException naming the first id it could not find. There is no inflate
 * method; CellMessageBinding.bind builds this from its child with id R.id.cell_message_long_info,
 * so failures here surface from that method as well.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class CellMessageLongInfoBinding implements ViewBinding {
    @NonNull
    public final ImageButton cellMessageLongActionButton;

    @NonNull
    public final TextView cellMessageLongButtonLess;

    @NonNull
    public final LinearLayout cellMessageLongCc;

    @NonNull
    public final TextView cellMessageLongCcLabel;

    /**
     * A ConstraintLayout Group; it is looked up like the other views and must be a Group, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Group cellMessageLongCcRow;

    @NonNull
    public final TextView cellMessageLongDate;

    @NonNull
    public final LinearLayout cellMessageLongFrom;

    @NonNull
    public final TextView cellMessageLongFromLabel;

    @NonNull
    public final LinearLayout cellMessageLongTo;

    @NonNull
    public final TextView cellMessageLongToLabel;

    /**
     * The subtree root; when CellMessageBinding passes in its found child, that child must be a
     * ConstraintLayout for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameters are in the same order as the field declarations; five are TextView and three
     * LinearLayout, so the arguments in bind must match this order exactly, as a swap still
     * compiles.
     */
    public CellMessageLongInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton cellMessageLongActionButton,
            @NonNull TextView cellMessageLongButtonLess,
            @NonNull LinearLayout cellMessageLongCc, @NonNull TextView cellMessageLongCcLabel,
            @NonNull Group cellMessageLongCcRow, @NonNull TextView cellMessageLongDate,
            @NonNull LinearLayout cellMessageLongFrom, @NonNull TextView cellMessageLongFromLabel,
            @NonNull LinearLayout cellMessageLongTo, @NonNull TextView cellMessageLongToLabel) {
        this.rootView = rootView;
        this.cellMessageLongActionButton = cellMessageLongActionButton;
        this.cellMessageLongButtonLess = cellMessageLongButtonLess;
        this.cellMessageLongCc = cellMessageLongCc;
        this.cellMessageLongCcLabel = cellMessageLongCcLabel;
        this.cellMessageLongCcRow = cellMessageLongCcRow;
        this.cellMessageLongDate = cellMessageLongDate;
        this.cellMessageLongFrom = cellMessageLongFrom;
        this.cellMessageLongFromLabel = cellMessageLongFromLabel;
        this.cellMessageLongTo = cellMessageLongTo;
        this.cellMessageLongToLabel = cellMessageLongToLabel;
    }

    @NonNull
    public static CellMessageLongInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order, so with both the Cc label and the To label absent,
            // the exception names R.id.cell_message_long_cc_label, the earlier one.
            id = R.id.cell_message_long_action_button;
            ImageButton cellMessageLongActionButton = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongActionButton == null) {
                break missingId;
            }

            id = R.id.cell_message_long_button_less;
            TextView cellMessageLongButtonLess = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongButtonLess == null) {
                break missingId;
            }

            id = R.id.cell_message_long_cc;
            LinearLayout cellMessageLongCc = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongCc == null) {
                break missingId;
            }

            id = R.id.cell_message_long_cc_label;
            TextView cellMessageLongCcLabel = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongCcLabel == null) {
                break missingId;
            }

            id = R.id.cell_message_long_cc_row;
            Group cellMessageLongCcRow = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongCcRow == null) {
                break missingId;
            }

            id = R.id.cell_message_long_date;
            TextView cellMessageLongDate = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongDate == null) {
                break missingId;
            }

            id = R.id.cell_message_long_from;
            LinearLayout cellMessageLongFrom = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongFrom == null) {
                break missingId;
            }

            // A From label missing at this step means the seven lookups before it succeeded; the
            // To lookups after it never run.
            id = R.id.cell_message_long_from_label;
            TextView cellMessageLongFromLabel = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongFromLabel == null) {
                break missingId;
            }

            id = R.id.cell_message_long_to;
            LinearLayout cellMessageLongTo = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongTo == null) {
                break missingId;
            }

            id = R.id.cell_message_long_to_label;
            TextView cellMessageLongToLabel = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLongToLabel == null) {
                break missingId;
            }

            // The root cast is the last step, after all ten lookups; a ConstraintLayout root is
            // required here even though the children were found without it.
            return new CellMessageLongInfoBinding((ConstraintLayout) rootView, cellMessageLongActionButton, cellMessageLongButtonLess, cellMessageLongCc, cellMessageLongCcLabel, cellMessageLongCcRow, cellMessageLongDate, cellMessageLongFrom, cellMessageLongFromLabel, cellMessageLongTo, cellMessageLongToLabel);
        }
        // Reached only via break, with id still holding the failing lookup; the resulting
        // exception propagates through CellMessageBinding.bind without being caught there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // When built by CellMessageBinding.bind, this is the same view that method found under
        // R.id.cell_message_long_info.
        return this.rootView;
    }
}
