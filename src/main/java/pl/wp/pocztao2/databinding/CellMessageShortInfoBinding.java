/*
 * Maps an already-inflated view onto typed references to its children. bind searches the root's
 * descendants for nine required IDs in a fixed order and throws a NullPointerException naming the
 * first ID that is absent. Only after all nine are found does it cast the root to ConstraintLayout
 * and pass everything to the constructor. Callers then read the final fields instead of repeating
 * findViewById, and getRoot returns the same ConstraintLayout that was passed to bind.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

/** View binding for the cell_message_short_info.xml layout. */
public final class CellMessageShortInfoBinding implements ViewBinding {
    /**
     * The root passed to bind after the cast; this is the value getRoot returns.
     */
    public final ConstraintLayout rootLayout;
    public final ImageButton actionButton;
    public final ImageView attachmentsIcon;
    public final TextView moreButton;
    public final TextView dateText;
    public final TextView toText;
    public final TextView toLabelText;
    /**
     * A ConstraintLayout Group is a helper, not a drawn widget. Setting its visibility applies to
     * every view it references, so several views can be shown or hidden through this one field.
     */
    public final Group toRow;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Stores each reference as given without checking it. Only bind guarantees that none is null,
     * so code that calls this constructor directly must supply every view itself and keep the
     * parameter order.
     */
    public CellMessageShortInfoBinding(
            ConstraintLayout rootLayout,
            ImageButton actionButton,
            ImageView attachmentsIcon,
            TextView moreButton,
            TextView dateText,
            TextView toText,
            TextView toLabelText,
            Group toRow,
            TextView subtitleText,
            TextView titleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.attachmentsIcon = attachmentsIcon;
        this.moreButton = moreButton;
        this.dateText = dateText;
        this.toText = toText;
        this.toLabelText = toLabelText;
        this.toRow = toRow;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the field set at construction rather than doing a fresh lookup, so it is the same
     * object that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the provided view to a CellMessageShortInfoBinding object.
     *
     * @param view The root view of the layout.
     * @return A new instance of CellMessageShortInfoBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static CellMessageShortInfoBinding bind(final View view) {
        // Holds the ID being checked so the exception message can name the missing resource. It is
        // reassigned before each lookup, so if only the date view is absent, the four earlier
        // checks pass and the message carries the resource name of R.id.cell_message_short_date.
        int lastIdChecked = R.id.cell_message_short_action_button;

        // findChildViewById searches only the descendants of the given view and returns null if
        // that view is not a ViewGroup. The root itself therefore never satisfies a lookup, and a
        // root with no children fails at this first check. Each result is cast to the declared
        // type, so a child with the right ID but another class throws a ClassCastException.
        final ImageButton actionButton = ViewBindings.findChildViewById(view, R.id.cell_message_short_action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_short_attachments_icon;
        final ImageView attachmentsIcon = ViewBindings.findChildViewById(view, R.id.cell_message_short_attachments_icon);
        if (attachmentsIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_short_button_more;
        final TextView moreButton = ViewBindings.findChildViewById(view, R.id.cell_message_short_button_more);
        if (moreButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_short_date;
        final TextView dateText = ViewBindings.findChildViewById(view, R.id.cell_message_short_date);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_short_to;
        final TextView toText = ViewBindings.findChildViewById(view, R.id.cell_message_short_to);
        if (toText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_short_to_label;
        final TextView toLabelText = ViewBindings.findChildViewById(view, R.id.cell_message_short_to_label);
        if (toLabelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_short_to_row;
        final Group toRow = ViewBindings.findChildViewById(view, R.id.cell_message_short_to_row);
        if (toRow == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_subtitle;
        final TextView subtitleText = ViewBindings.findChildViewById(view, R.id.cell_message_subtitle);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.cell_message_title;
        final TextView titleText = ViewBindings.findChildViewById(view, R.id.cell_message_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // The root is cast only after all nine lookups succeed. A root of the wrong type with
        // every child present fails here with a ClassCastException, while a missing child is
        // reported earlier as a NullPointerException.
        return new CellMessageShortInfoBinding(
                (ConstraintLayout) view,
                actionButton,
                attachmentsIcon,
                moreButton,
                dateText,
                toText,
                toLabelText,
                toRow,
                subtitleText,
                titleText
        );
    }
}
