/*
 * Adapts a list of Label objects for a spinner that renders only its selected view, because
 * getDropDownView returns an empty View. getView inflates a new layout on every call and chooses
 * between two modes through useDialogLayout. Dialog mode shows the icon and counts, and draws
 * separators where the label group changes. Compact mode shows a white 20sp name with any path
 * prefix stripped. The labels field is the caller's list object, and replaceLabels refills that
 * same object.
 */
package pl.wp.pocztao2.ui.customcomponents.spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.profile.Label;
import pl.wp.pocztao2.data.model.pojo.profile.OutboxLabel;
import pl.wp.pocztao2.utils.label.LabelIcons;
import pl.wp.pocztao2.utils.label.LabelUtils;

public class CustomSpinnerAdapter extends ArrayAdapter<Label> {

    public final Context context;
    /**
     * The same List object passed to the constructor; replaceLabels mutates it, so the caller's
     * list changes too.
     */
    public final List<Label> labels;
    public boolean useDialogLayout;
    public final LabelIcons labelIcons;

    public CustomSpinnerAdapter(final Context context, final List<Label> labels, final boolean useDialogLayout) {
        // The layout and text id given here don't drive rendering, since getView inflates its own
        // layouts.
        super(context, R.layout.spinner_item, R.id.tv_label_unread, labels);
        labelIcons = new LabelIcons();
        this.context = context;
        this.labels = labels;
        this.useDialogLayout = useDialogLayout;
    }

    /**
     * Clears before copying, so passing the adapter's own labels list leaves it empty.
     */
    public void replaceLabels(List<Label> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Disable dropdown list item visualisation
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Returning a bare View makes every drop-down row blank.
        return new View(context);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        Label label = labels.get(position);
        // convertView is ignored, so rows are never recycled and each call inflates a layout
        // fresh.
        View view = LayoutInflater.from(parent.getContext()).inflate(useDialogLayout ? R.layout.dialog_spinner_item : R.layout.spinner_item, parent, false);

        ImageView icon = (ImageView) view.findViewById(R.id.iv_label_icon);
        TextView name = (TextView) view.findViewById(R.id.tv_label_name);
        TextView unread = (TextView) view.findViewById(R.id.tv_label_unread);

        if (useDialogLayout) {
            View separator = view.findViewById(R.id.view_separator);

            icon.setVisibility(View.VISIBLE);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            // Shows a separator at a group boundary: leaving system labels, leaving user labels,
            // or entering user labels. For example, a non-system label right after a system label
            // gets one, and two user labels in a row don't.
            if (position > 0 && position < labels.size() && labels.get(position - 1) != null) {
                int prevLabelId = labels.get(position - 1).getId();

                boolean isSystemTypeDiff = !LabelUtils.INSTANCE.isSystemLabel(label.getId()) && LabelUtils.INSTANCE.isSystemLabel(prevLabelId);
                boolean isCustomFolderTransition = !LabelUtils.INSTANCE.isUserLabel(label.getId()) && LabelUtils.INSTANCE.isUserLabel(prevLabelId);
                boolean isCustomLabelTransition = LabelUtils.INSTANCE.isUserLabel(label.getId()) && !LabelUtils.INSTANCE.isUserLabel(prevLabelId);

                if (isSystemTypeDiff || isCustomFolderTransition || isCustomLabelTransition) {
                    separator.setVisibility(View.VISIBLE);
                }
            }

            // A label with id 6 is cast to OutboxLabel; its name gets the total count, e.g. "Name
            // (3)", and a failed count above zero reveals the alert icon.
            if (label.getId() == 6) {
                OutboxLabel outboxLabel = (OutboxLabel) label;
                name.setText(label.getName() + " (" + outboxLabel.getAllCount() + ")");
                if (outboxLabel.getFailedCount() > 0) {
                    view.findViewById(R.id.alert_outbox_failed_in_dropdown).setVisibility(View.VISIBLE);
                }
            } else {
                name.setText(label.getName());
                // Zero or negative unread counts leave the layout's own text in place.
                if (label.getUnread() > 0) {
                    unread.setText("(" + label.getUnread() + ")");
                }
            }
        } else {
            icon.setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.white));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            if (label.getName() != null) {
                // The greedy pattern removes everything up to the last slash, so "Work/Projects/2"
                // becomes "2"; a null name leaves the layout text.
                name.setText(label.getName().replaceAll(".*/", ""));
            }
        }
        // The icon is set in both modes, even though compact mode hides it.
        icon.setImageResource(labelIcons.getLabelIconResource(label.getId(), false, LabelUtils.INSTANCE.isAccountLabel(label)));
        return view;
    }
}
