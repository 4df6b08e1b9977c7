package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

/** View binding for the custom_dialog.xml layout. */
public final class CustomDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Barrier buttonBarrier;
    public final ConstraintLayout layout;
    public final TextView negativeButton;
    public final TextView positiveButton;
    public final LinearLayout contentContainer;
    public final TextView titleText;

    public CustomDialogBinding(
            ConstraintLayout rootLayout,
            Barrier buttonBarrier,
            ConstraintLayout layout,
            TextView negativeButton,
            TextView positiveButton,
            LinearLayout contentContainer,
            TextView titleText) {
        this.rootLayout = rootLayout;
        this.buttonBarrier = buttonBarrier;
        this.layout = layout;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates and binds the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @return A new instance of CustomDialogBinding.
     * @throws NullPointerException If the layout view is not found.
     */
    public static CustomDialogBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates and binds the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup to which the inflated view will be attached.
     * @param attachToParent Determines whether the inflated view should be attached to the parent ViewGroup.
     * @return A new instance of CustomDialogBinding.
     * @throws NullPointerException If the layout view is not found.
     */
    public static CustomDialogBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View layout = layoutInflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return CustomDialogBinding.bind(layout);
    }

    /**
     * Binds the provided view to a CustomDialogBinding object.
     *
     * @param view The root view of the layout.
     * @return A new instance of CustomDialogBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static CustomDialogBinding bind(final View view) {
        int lastIdChecked = R.id.button_barrier;

        final Barrier buttonBarrier = ViewBindings.findChildViewById(view, R.id.button_barrier);
        if (buttonBarrier == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        final ConstraintLayout layout = (ConstraintLayout) view;

        lastIdChecked = R.id.custom_dialog_button_negative;
        final TextView negativeButton = ViewBindings.findChildViewById(view, R.id.custom_dialog_button_negative);
        if (negativeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.custom_dialog_button_positive;
        final TextView positiveButton = ViewBindings.findChildViewById(view, R.id.custom_dialog_button_positive);
        if (positiveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.custom_dialog_content_container;
        final LinearLayout contentContainer = ViewBindings.findChildViewById(view, R.id.custom_dialog_content_container);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.custom_dialog_title;
        final TextView titleText = ViewBindings.findChildViewById(view, R.id.custom_dialog_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        return new CustomDialogBinding(
                (ConstraintLayout) view,
                buttonBarrier,
                layout,
                negativeButton,
                positiveButton,
                contentContainer,
                titleText
        );
    }
}
